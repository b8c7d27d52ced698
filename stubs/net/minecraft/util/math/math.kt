// Stand-in for the game, not its code.
package net.minecraft.util.math

import net.minecraft.util.Direction

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun func_177982_a(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)

    fun offset(direction: Direction) = func_177982_a(direction.x, direction.y, direction.z)

    companion object {
        /** Every position in the box from the first corner to the second, both included. */
        @JvmStatic fun func_218281_b(first: BlockPos, second: BlockPos) = Iterable {
            iterator {
                for (x in first.x..second.x) for (y in first.y..second.y) for (z in first.z..second.z) yield(BlockPos(x, y, z))
            }
        }
    }
}
