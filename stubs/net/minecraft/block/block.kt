// Stand-in for the game, not its code.
package net.minecraft.block

import java.util.Random
import net.minecraft.block.material.Material
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.state.IProperty
import net.minecraft.state.StateContainer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistryEntry

open class Block(properties: Properties) : ForgeRegistryEntry<Block>(), IItemProvider {
    /**
     * Holds only a material here; the game's properties also carry hardness, light level, sound
     * and more.
     */
    class Properties(val material: Material) {
        companion object {
            @JvmStatic fun func_200945_a(material: Material) = Properties(material)
        }
    }

    /** The block's properties, each at its first value in the base state. */
    protected val field_176227_L: StateContainer<Block, BlockState> =
        StateContainer.Builder<Block, BlockState>(this).also { func_206840_a(it) }.build(::BlockState)

    /** The state that the block is placed with. */
    var defaultState = field_176227_L.func_177621_b()
        private set

    protected fun func_180632_j(state: BlockState) {
        defaultState = state
    }

    protected open fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {}

    open fun func_220053_a(p_220053_1_: BlockState, p_220053_2_: IBlockReader, p_220053_3_: BlockPos, p_220053_4_: ISelectionContext): VoxelShape =
        func_208617_a(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)

    open fun func_180656_a(state: BlockState, world: IBlockReader, pos: BlockPos, direction: Direction): Int = 0

    open fun func_149744_f(state: BlockState): Boolean = false

    open fun func_149750_m(state: BlockState): Int = 0

    /** Called when the block at neighborPos was set. */
    open fun func_220069_a(state: BlockState, world: World, pos: BlockPos, block: Block, neighborPos: BlockPos, isMove: Boolean) {}

    /** A tick that was scheduled for this block. */
    open fun func_196267_b(state: BlockState, world: World, pos: BlockPos, rand: Random) {}

    fun func_220068_i() = ResourceLocation(registryName!!.func_110624_b(), "blocks/" + registryName!!.func_110623_a())

    /**
     * Throws for a block without a block item, where the game gives the air item instead.
     */
    override fun func_199767_j(): Item = Item.BLOCK_TO_ITEM.getValue(this)

    companion object {
        /** A box given in sixteenths of a block. */
        @JvmStatic fun func_208617_a(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) =
            VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)
    }
}

/** A block with a value for each of its properties. */
data class BlockState(private val block: Block, private val values: Map<IProperty<*>, Comparable<*>>) {
    fun func_177230_c() = block

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> func_177229_b(property: IProperty<T>): T = values.getValue(property) as T

    fun <T : Comparable<T>> func_206870_a(property: IProperty<T>, value: T): BlockState {
        require(property in values) { "${property.name} is not a property of $block" }
        return copy(values = values + (property to value))
    }

    /** The state with the property at its next value. */
    fun <T : Comparable<T>> func_177231_a(property: IProperty<T>): BlockState {
        val all = property.allowedValues
        return func_206870_a(property, all[(all.indexOf(func_177229_b(property)) + 1) % all.size])
    }

    override fun toString() =
        "${block.registryName}" + if (values.isEmpty()) "" else values.entries.joinToString(",", "[", "]") { "${it.key.name}=${it.value}" }
}

object Blocks {
    /** The game's own blocks, registered before the mod's. */
    val vanilla = mutableListOf<Block>()

    @JvmField val field_150350_a = register("air")
    @JvmField val field_150484_ah = register("diamond_block")
    @JvmField val field_150475_bE = register("emerald_block")
    @JvmField val field_150339_S = register("iron_block")
    @JvmField val field_150340_R = register("gold_block")
    @JvmField val field_150368_y = register("lapis_block")
    @JvmField val field_150451_bX = register("redstone_block")
    @JvmField val field_150426_aN = register("glowstone")
    @JvmField val field_150347_e = register("cobblestone")
    @JvmField val field_150379_bu = register("redstone_lamp")

    private fun register(name: String): Block {
        // Every game block here is a plain iron-material Block, unlike the game, where each has
        // its own material and behaviour, air included.
        val block = Block(Block.Properties.func_200945_a(Material.field_151573_f)).setRegistryName("minecraft", name)
        BlockItem(block, Item.Properties()).setRegistryName("minecraft", name)
        vanilla += block
        return block
    }
}

interface ITileEntityProvider {
    fun func_196283_a_(worldIn: IBlockReader): TileEntity?
}
