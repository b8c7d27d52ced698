// Stand-in for the game, not its code.
package net.minecraft.tileentity

import java.util.function.Supplier
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistryEntry

interface ITickableTileEntity {
    fun func_73660_a()
}

abstract class TileEntity(val type: TileEntityType<*>) {
    /** The world, set when the tile entity is placed. */
    @JvmField var field_145850_b: World? = null
    /** The position, set when the tile entity is placed. */
    @JvmField var field_174879_c = BlockPos(0, 0, 0)
}

/** A kind of tile entity; the blocks hand out their own tile entities, so the stand-in keeps nothing in it. */
class TileEntityType<T : TileEntity> : ForgeRegistryEntry<TileEntityType<*>>() {
    class Builder<T : TileEntity> {
        fun func_206865_a(dataFixerType: Any?) = TileEntityType<T>()

        companion object {
            @JvmStatic fun <T : TileEntity> func_223042_a(factory: Supplier<out T>, vararg validBlocks: Block) = Builder<T>()
        }
    }
}
