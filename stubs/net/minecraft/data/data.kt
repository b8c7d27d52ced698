// Stand-in for the game, not its code.
package net.minecraft.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.nio.file.Files
import java.nio.file.Path
import java.util.function.Consumer
import net.minecraft.advancements.ICriterionInstance
import net.minecraft.item.Item
import net.minecraft.tags.Tag
import net.minecraft.util.IItemProvider
import net.minecraft.util.ResourceLocation

/** Runs the data providers into an output folder. */
class DataGenerator(private val outputFolder: Path) {
    private val providers = mutableListOf<IDataProvider>()

    fun func_200390_a(provider: IDataProvider) {
        providers += provider
    }

    fun func_200391_b(): Path = outputFolder

    /** Runs every provider added, each with the cache, and says which. */
    fun run() {
        val cache = DirectoryCache()
        providers.forEach {
            println("Starting provider: ${it.func_200397_b()}")
            it.func_200398_a(cache)
        }
    }
}

/** The game keeps the written files' hashes here; this stand-in writes every file on each run. */
class DirectoryCache

interface IDataProvider {
    fun func_200398_a(cache: DirectoryCache)

    fun func_200397_b(): String

    companion object {
        /** Writes the JSON to path with gson, making its folders. */
        @JvmStatic fun func_218426_a(gson: Gson, cache: DirectoryCache, json: JsonElement, path: Path) {
            Files.createDirectories(path.parent)
            Files.writeString(path, gson.toJson(json))
        }
    }
}

abstract class LootTableProvider(generator: DataGenerator) : IDataProvider

/** A built recipe: its id, its JSON and its unlock advancement's JSON. */
interface IFinishedRecipe {
    val id: ResourceLocation
    val recipeJson: JsonObject
    val advancementJson: JsonObject
}

abstract class RecipeProvider(private val generator: DataGenerator) : IDataProvider {
    protected abstract fun func_200404_a(consumer: Consumer<IFinishedRecipe>)

    /** Writes each recipe and its advancement under data/<namespace>; no two recipes share an id. */
    override fun func_200398_a(cache: DirectoryCache) {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val ids = HashSet<ResourceLocation>()
        func_200404_a(Consumer { recipe ->
            val id = recipe.id
            check(ids.add(id)) { "Duplicate recipe $id" }
            val folder = generator.func_200391_b().resolve("data/${id.func_110624_b()}")
            IDataProvider.func_218426_a(gson, cache, recipe.recipeJson, folder.resolve("recipes/${id.func_110623_a()}.json"))
            IDataProvider.func_218426_a(gson, cache, recipe.advancementJson, folder.resolve("advancements/recipes/${id.func_110623_a()}.json"))
        })
    }
}

private fun itemJson(item: IItemProvider) = JsonObject().apply { addProperty("item", "${item.func_199767_j().registryName}") }

private fun tagJson(tag: Tag<Item>) = JsonObject().apply { addProperty("tag", "${tag.id}") }

/** A recipe's JSON as a builder fills it in, and the criteria of the advancement that unlocks it. */
private class RecipeJson(type: String, private val result: IItemProvider, private val count: Int) {
    val json = JsonObject().apply { addProperty("type", type) }
    val criteria = JsonObject()

    fun finish(id: ResourceLocation) = object : IFinishedRecipe {
        override val id = id
        // The count is always written here; the game's writes it only when it is above 1.
        override val recipeJson = json.deepCopy().apply { add("result", itemJson(result).apply { addProperty("count", count) }) }
        override val advancementJson = JsonObject().apply {
            add("criteria", criteria.deepCopy())
            add("rewards", JsonObject().apply { add("recipes", JsonArray().apply { add("$id") }) })
        }
    }
}

/**
 * This stub never checks the pattern against the key or that a criterion was given; the game's
 * builder throws on either.
 */
class ShapedRecipeBuilder(private val result: IItemProvider, count: Int) {
    private val recipe = RecipeJson("minecraft:crafting_shaped", result, count)
    private val pattern = JsonArray().also { recipe.json.add("pattern", it) }
    private val key = JsonObject().also { recipe.json.add("key", it) }

    fun func_200472_a(line: String) = apply { pattern.add(line) }

    fun func_200462_a(symbol: Char, item: IItemProvider) = apply { key.add("$symbol", itemJson(item)) }

    fun func_200469_a(symbol: Char, tag: Tag<Item>) = apply { key.add("$symbol", tagJson(tag)) }

    fun func_200473_b(group: String) = apply { recipe.json.addProperty("group", group) }

    fun func_200465_a(name: String, criterion: ICriterionInstance) = apply { recipe.criteria.add(name, criterion.toJson()) }

    /** Hands the recipe to the consumer under its result item's registry name. */
    fun func_200464_a(consumer: Consumer<IFinishedRecipe>) = consumer.accept(recipe.finish(result.func_199767_j().registryName!!))

    companion object {
        @JvmStatic fun func_200470_a(result: IItemProvider) = ShapedRecipeBuilder(result, 1)

        @JvmStatic fun func_200468_a(result: IItemProvider, count: Int) = ShapedRecipeBuilder(result, count)
    }
}

class ShapelessRecipeBuilder(result: IItemProvider, count: Int) {
    private val recipe = RecipeJson("minecraft:crafting_shapeless", result, count)
    private val ingredients = JsonArray().also { recipe.json.add("ingredients", it) }

    fun func_203221_a(tag: Tag<Item>) = apply { ingredients.add(tagJson(tag)) }

    fun func_200490_a(group: String) = apply { recipe.json.addProperty("group", group) }

    fun func_200483_a(name: String, criterion: ICriterionInstance) = apply { recipe.criteria.add(name, criterion.toJson()) }

    /** Hands the recipe to the consumer under the given id. */
    fun func_200485_a(consumer: Consumer<IFinishedRecipe>, id: ResourceLocation) = consumer.accept(recipe.finish(id))

    companion object {
        @JvmStatic fun func_200488_a(result: IItemProvider, count: Int) = ShapelessRecipeBuilder(result, count)
    }
}
