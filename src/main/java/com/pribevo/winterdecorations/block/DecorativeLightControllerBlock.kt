/*
 * A controller block that tracks its incoming power and passes changes to its
 * DecorativeLightControllerTileEntity. On a neighbour update it compares the stored powered flag
 * with func_175640_z. Gaining power flips the flag at once and calls enableLights. Losing power
 * only schedules a tick with delay 4, and the tick handler flips the flag back and calls
 * disableLights if power is still absent. Both handlers act only when world.field_72995_K is
 * false.
 */
package com.pribevo.winterdecorations.block

import com.pribevo.winterdecorations.tileentity.DecorativeLightControllerTileEntity
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.ITileEntityProvider
import net.minecraft.block.material.Material
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

class DecorativeLightControllerBlock(properties: Block.Properties = Block.Properties.func_200945_a(Material.field_151573_f)) : Block(properties), ITileEntityProvider {
    init {
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208194_u, false))
    }

    override fun func_196283_a_(worldIn: IBlockReader): TileEntity? = DecorativeLightControllerTileEntity()

    override fun func_149750_m(state: BlockState): Int {
        return if (state.func_177229_b(BlockStateProperties.field_208194_u)) 10 else 0
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        super.func_206840_a(builder)
        builder.func_206894_a(BlockStateProperties.field_208194_u)
    }

    override fun func_220069_a(state: BlockState, world: World, pos: BlockPos, block: Block, neighborPos: BlockPos, isMove: Boolean) {
        if (!world.field_72995_K) {
            val isPowered = state.func_177229_b(BlockStateProperties.field_208194_u)
            // The handler acts only on a mismatch, so repeated updates with unchanged power do
            // nothing.
            if (isPowered != world.func_175640_z(pos)) {
                if (isPowered) {
                    // switching off is delayed to the scheduled tick
                    world.func_205220_G_().func_205360_a(pos, this, 4)
                } else {
                    world.func_180501_a(pos, state.func_177231_a(BlockStateProperties.field_208194_u), 2)
                    // The cast assumes the tile entity at pos is a
                    // DecorativeLightControllerTileEntity; a null or a different type would throw.
                    val entity = world.func_175625_s(pos) as DecorativeLightControllerTileEntity
                    entity.enableLights()
                }
            }
        }
    }

    override fun func_196267_b(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        if (!world.field_72995_K) {
            val powered = state.func_177229_b(BlockStateProperties.field_208194_u)
            // Power is checked again here, so a signal that returned during the delay leaves the
            // controller on.
            if (powered && !world.func_175640_z(pos)) {
                world.func_180501_a(pos, state.func_177231_a(BlockStateProperties.field_208194_u), 2)
                val entity = world.func_175625_s(pos) as DecorativeLightControllerTileEntity
                entity.disableLights()
            }
        }
    }
}
