/*
 * A small ornament block with a fixed box shape, which reports 15 from func_180656_a and true from
 * func_149744_f only when isRedstone is set.
 */
package com.pribevo.winterdecorations.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader

class BaubleBlock(properties: Block.Properties = Block.Properties.func_200945_a(Material.field_151573_f), val isRedstone: Boolean = false) : Block(properties) {
    /**
     * The box spans 6 to 10 on both horizontal axes and 12 to 16 vertically, so it is a 4-unit
     * cube centred flush with the top of the cell, the same for every state.
     */
    override fun func_220053_a(p_220053_1_: BlockState, p_220053_2_: IBlockReader, p_220053_3_: BlockPos, p_220053_4_: ISelectionContext): VoxelShape = func_208617_a(6.0, 12.0, 6.0, 10.0, 16.0, 10.0)

    override fun func_180656_a(state: BlockState, world: IBlockReader, pos: BlockPos, direction: Direction): Int {
        // 15 is returned for every direction; otherwise the base Block result applies.
        return if (isRedstone) 15 else super.func_180656_a(state, world, pos, direction)
    }

    override fun func_149744_f(state: BlockState): Boolean {
        return isRedstone
    }
}
