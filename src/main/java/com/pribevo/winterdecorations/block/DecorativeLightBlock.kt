/*
 * A hanging light block with one boolean state property that reports 12 from func_149750_m while
 * the property is true, and 0 otherwise. The property is registered in func_206840_a and set to
 * false in the default state, and this class never changes it itself.
 */
package com.pribevo.winterdecorations.block

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader

class DecorativeLightBlock(properties: Block.Properties = Block.Properties.func_200945_a(Material.field_151592_s)) : Block(properties) {
    init {
        // The default state starts with the property false, so a newly placed light reports 0
        // until its state is changed.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208194_u, false))
    }

    override fun func_220053_a(p_220053_1_: BlockState, p_220053_2_: IBlockReader, p_220053_3_: BlockPos, p_220053_4_: ISelectionContext): VoxelShape = func_208617_a(6.0, 12.0, 6.0, 10.0, 16.0, 10.0)

    override fun func_149750_m(state: BlockState): Int {
        return if (state.func_177229_b(BlockStateProperties.field_208194_u)) 12 else 0
    }

    /**
     * The property must be added here, or the default-state line in init and the lookup in
     * func_149750_m would use a property the block's states lack.
     */
    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        super.func_206840_a(builder)
        builder.func_206894_a(BlockStateProperties.field_208194_u)
    }
}
