// Stand-in for the game, not its code.
package net.minecraft.item

import net.minecraft.block.Block
import net.minecraft.util.IItemProvider
import net.minecraftforge.registries.ForgeRegistryEntry

open class Item(properties: Properties) : ForgeRegistryEntry<Item>(), IItemProvider {
    class Properties

    override fun func_199767_j(): Item = this

    companion object {
        /** The item of each block, filled in as block items are made. */
        val BLOCK_TO_ITEM = HashMap<Block, Item>()
    }
}

class BlockItem(block: Block, properties: Item.Properties) : Item(properties) {
    init {
        BLOCK_TO_ITEM[block] = this
    }
}

object Items {
    @JvmField val field_151137_ax = Item(Item.Properties()).setRegistryName("minecraft", "redstone")
}
