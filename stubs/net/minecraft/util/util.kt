// Stand-in for the game, not its code.
package net.minecraft.util

import net.minecraft.item.Item

enum class Direction(val x: Int, val y: Int, val z: Int) {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0)
}

interface IItemProvider {
    fun func_199767_j(): Item
}

/**
 * No invalid character throws here, unlike the game's.
 */
data class ResourceLocation(private val namespace: String, private val path: String) {
    /** "namespace:path", or a path alone in the game's namespace. */
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    fun func_110624_b() = namespace

    fun func_110623_a() = path

    override fun toString() = "$namespace:$path"
}
