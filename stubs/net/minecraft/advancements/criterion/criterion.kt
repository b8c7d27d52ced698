// Stand-in for the game, not its code.
package net.minecraft.advancements.criterion

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.minecraft.advancements.ICriterionInstance
import net.minecraft.util.IItemProvider

/**
 * This stub only writes JSON; the game's trigger also tests players' inventories as they change.
 */
class InventoryChangeTrigger {
    /** Met when the player has each of the items. */
    class Instance(private val items: List<IItemProvider>) : ICriterionInstance {
        override fun toJson() = JsonObject().apply {
            addProperty("trigger", "minecraft:inventory_changed")
            val list = JsonArray()
            items.forEach { list.add(JsonObject().apply { addProperty("item", "${it.func_199767_j().registryName}") }) }
            add("conditions", JsonObject().apply { add("items", list) })
        }

        companion object {
            @JvmStatic fun func_203922_a(vararg items: IItemProvider) = Instance(items.toList())
        }
    }
}
