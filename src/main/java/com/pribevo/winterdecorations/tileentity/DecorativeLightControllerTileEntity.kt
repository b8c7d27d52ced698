/*
 * Every 200 ticks, the controller reads a boolean property from its own block state and copies
 * that value into the same property of each DecorativeLightBlock in a cube around it. func_73660_a
 * keeps the count in timer, and enableLights and disableLights differ only in the value they
 * write.
 */
package com.pribevo.winterdecorations.tileentity

import com.pribevo.winterdecorations.WinterDecorations
import com.pribevo.winterdecorations.block.DecorativeLightBlock
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos

class DecorativeLightControllerTileEntity : TileEntity(WinterDecorations.decorativeLightControllerTileEntityType), ITickableTileEntity {
    /**
     * The count starts at 0, so the first call syncs at once. After that, the reset and increment
     * give one sync per 200 calls.
     */
    var timer = 0

    override fun func_73660_a() {
        // Every 200 ticks, sync the nearby lights with the controller's powered state
        if (timer % 200 == 0) {
            // The !! throws if field_145850_b is still null when this runs.
            val state = field_145850_b!!.func_180495_p(field_174879_c)
            val on = state.func_177229_b(BlockStateProperties.field_208194_u)

            if (on) enableLights()
            else disableLights()

            timer = 0
        }
        timer++
    }

    // Powers every decorative light within 32 blocks on each axis
    fun enableLights() {
        // Each sync reads every position in this box, so its cost grows with the cube's volume.
        BlockPos.func_218281_b(field_174879_c.func_177982_a(-32,-32,-32), field_174879_c.func_177982_a(32, 32, 32)).forEach {
            val state = field_145850_b!!.func_180495_p(it)
            if (state.func_177230_c() is DecorativeLightBlock) {
                // The new state is built from the light's current state, so only this one property
                // changes.
                field_145850_b!!.func_175656_a(it, state.func_206870_a(BlockStateProperties.field_208194_u, true))
            }
        }
    }

    // Unpowers every decorative light within 32 blocks on each axis
    fun disableLights() {
        BlockPos.func_218281_b(field_174879_c.func_177982_a(-32,-32,-32), field_174879_c.func_177982_a(32, 32, 32)).forEach {
            val state = field_145850_b!!.func_180495_p(it)
            if (state.func_177230_c() is DecorativeLightBlock) {
                field_145850_b!!.func_175656_a(it, state.func_206870_a(BlockStateProperties.field_208194_u, false))
            }
        }
    }
}
