// Stand-in for the game, not its code.
package net.minecraft.world

import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.block.ITileEntityProvider
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos

interface IBlockReader {
    fun func_180495_p(pos: BlockPos): BlockState

    fun func_175625_s(pos: BlockPos): TileEntity?
}

interface ITickList<T> {
    fun func_205360_a(pos: BlockPos, item: T, delay: Int)
}

/** A server world that keeps its blocks in memory; it is air wherever nothing is set. */
class World : IBlockReader {
    @JvmField val field_72995_K = false
    private val states = HashMap<BlockPos, BlockState>()
    private val tileEntities = HashMap<BlockPos, TileEntity>()
    private val scheduled = mutableListOf<Triple<BlockPos, Block, Long>>()
    private val random = Random()
    private var time = 0L
    private val pendingBlockTicks = object : ITickList<Block> {
        override fun func_205360_a(pos: BlockPos, item: Block, delay: Int) {
            scheduled += Triple(pos, item, time + delay)
        }
    }

    override fun func_180495_p(pos: BlockPos) = states[pos] ?: Blocks.field_150350_a.defaultState

    override fun func_175625_s(pos: BlockPos) = tileEntities[pos]

    fun func_205220_G_(): ITickList<Block> = pendingBlockTicks

    /**
     * Sets the state at pos. A new block replaces the old one's tile entity with its own; flag 1
     * tells the six neighbours.
     */
    fun func_180501_a(pos: BlockPos, state: BlockState, flags: Int): Boolean {
        val block = state.func_177230_c()
        if (func_180495_p(pos).func_177230_c() != block) {
            tileEntities.remove(pos)
            if (block is ITileEntityProvider) {
                block.func_196283_a_(this)?.let {
                    it.field_145850_b = this
                    it.field_174879_c = pos
                    tileEntities[pos] = it
                }
            }
        }
        states[pos] = state
        if (flags and 1 != 0) {
            Direction.values().forEach {
                val neighbor = pos.offset(it)
                val neighborState = func_180495_p(neighbor)
                neighborState.func_177230_c().func_220069_a(neighborState, this, neighbor, block, pos, false)
            }
        }
        // This stub always gives true, unlike the game, which gives false for a position outside
        // the build height or a state left unchanged.
        return true
    }

    fun func_175656_a(pos: BlockPos, state: BlockState) = func_180501_a(pos, state, 3)

    /** Whether a neighbouring block gives weak power. */
    fun func_175640_z(pos: BlockPos) = Direction.values().any {
        val neighbor = pos.offset(it)
        val state = func_180495_p(neighbor)
        state.func_177230_c().func_180656_a(state, this, neighbor, it) > 0
    }

    /** One game tick: the scheduled block ticks that are due, then every ticking tile entity. */
    fun tick() {
        time++
        val due = scheduled.filter { it.third <= time }
        scheduled.removeAll(due)
        due.forEach { (pos, block) ->
            val state = func_180495_p(pos)
            if (state.func_177230_c() == block) block.func_196267_b(state, this, pos, random)
        }
        tileEntities.values.toList().forEach { (it as? ITickableTileEntity)?.func_73660_a() }
    }
}
