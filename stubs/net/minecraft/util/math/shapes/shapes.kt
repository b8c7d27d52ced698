// Stand-in for the game, not its code.
package net.minecraft.util.math.shapes

interface ISelectionContext

/** A box, in blocks, within the block's space. */
data class VoxelShape(val minX: Double, val minY: Double, val minZ: Double, val maxX: Double, val maxY: Double, val maxZ: Double)
