// Stand-in for the game, not its code.
package net.minecraft.world.storage.loot

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation

class ConstantRange(val value: Int) {
    companion object {
        @JvmStatic fun func_215835_a(value: Int) = ConstantRange(value)
    }
}

/** An entry that yields the item. */
class ItemLootEntry(item: IItemProvider) {
    val json = JsonObject().apply {
        addProperty("type", "minecraft:item")
        addProperty("name", "${item.func_199767_j().registryName}")
    }

    companion object {
        @JvmStatic fun func_216168_a(item: IItemProvider) = ItemLootEntry(item)
    }
}

object LootParameterSets {
    /** What a broken block's table is given. */
    @JvmField val field_216267_h = ResourceLocation("minecraft", "block")
}

class LootPool {
    class Builder {
        val json = JsonObject()
        private val entries = JsonArray()

        fun name(name: String) = apply { json.addProperty("name", name) }

        fun func_216046_a(rolls: ConstantRange) = apply { json.addProperty("rolls", rolls.value) }

        fun func_216045_a(entry: ItemLootEntry) = apply {
            entries.add(entry.json)
            json.add("entries", entries)
        }
    }

    companion object {
        @JvmStatic fun func_216096_a() = Builder()
    }
}

class LootTable(val json: JsonObject) {
    class Builder {
        private val json = JsonObject()
        private val pools = JsonArray()

        fun func_216040_a(pool: LootPool.Builder) = apply { pools.add(pool.json) }

        fun func_216039_a(parameterSet: ResourceLocation) = apply { json.addProperty("type", "$parameterSet") }

        fun func_216038_b() = LootTable(json.deepCopy().apply { add("pools", pools.deepCopy()) })
    }

    companion object {
        @JvmStatic fun func_216119_b() = Builder()
    }
}

object LootTableManager {
    /**
     * Hands back the table's own JSON object, not a fresh tree as the game's serializer builds, so
     * a change to the result changes the table.
     */
    @JvmStatic fun func_215301_a(table: LootTable): JsonElement = table.json
}
