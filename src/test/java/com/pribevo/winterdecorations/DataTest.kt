/*
 * Runs a full data generation into a JUnit temporary folder and checks the recipe, advancement and
 * loot table JSON files it writes. Each test does its own run, so the two tests share no output.
 */
package com.pribevo.winterdecorations

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.minecraftforge.fml.loading.Launcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/** A data run through the launcher, into a temporary folder. */
class DataTest {
    private fun read(path: Path): JsonObject = JsonParser.parseString(Files.readString(path)).asJsonObject

    /**
     * Closes the directory stream through use; counts only the entries directly in the folder.
     */
    private fun count(folder: Path) = Files.list(folder).use { it.count() }

    @Test
    fun writesRecipesWithAdvancements(@TempDir out: Path) {
        Launcher.runData(out)
        val recipes = out.resolve("data/winterdecorations/recipes")
        val advancements = out.resolve("data/winterdecorations/advancements/recipes")
        // 7 baubles, 16 lights, 16 colour conversions and 1 controller make 40.
        assertEquals(40, count(recipes))
        Files.list(recipes).use { files ->
            files.forEach {
                // Each recipe must have an advancement file of the same name whose first rewarded
                // recipe is the recipe's own id, e.g. diamond_bauble.json rewards
                // winterdecorations:diamond_bauble.
                val rewards = read(advancements.resolve(it.fileName)).getAsJsonObject("rewards")
                assertEquals("winterdecorations:${it.fileName.toString().removeSuffix(".json")}", rewards.getAsJsonArray("recipes")[0].asString)
            }
        }

        val bauble = read(recipes.resolve("diamond_bauble.json"))
        // Gson's toString keeps insertion order, so these string comparisons also pin the order in
        // which rows and keys are added.
        assertEquals("""["xx","xx"]""", bauble["pattern"].toString())
        assertEquals("""{"x":{"item":"minecraft:diamond_block"}}""", bauble["key"].toString())
        // Four diamond blocks in a 2x2 square make 16 baubles.
        assertEquals("""{"item":"winterdecorations:diamond_bauble","count":16}""", bauble["result"].toString())
        val criterion = read(advancements.resolve("diamond_bauble.json")).getAsJsonObject("criteria").getAsJsonObject("hasIngredient")
        assertEquals("""{"trigger":"minecraft:inventory_changed","conditions":{"items":[{"item":"minecraft:diamond_block"}]}}""", criterion.toString())

        val light = read(recipes.resolve("light_blue_decorative_light.json"))
        assertEquals("minecraft:crafting_shaped", light["type"].asString)
        assertEquals("""{"d":{"tag":"forge:dyes/light_blue"},"l":{"item":"minecraft:redstone_lamp"}}""", light["key"].toString())
        assertEquals(8, light.getAsJsonObject("result")["count"].asInt)

        val conversion = read(recipes.resolve("red_decorative_light_conversion.json"))
        assertEquals("minecraft:crafting_shapeless", conversion["type"].asString)
        // A dye plus any two decorative lights, matched by tag, turn into two lights of that dye's
        // colour.
        assertEquals(
            """[{"tag":"forge:dyes/red"},{"tag":"winterdecorations:decorative_lights"},{"tag":"winterdecorations:decorative_lights"}]""",
            conversion["ingredients"].toString()
        )
        assertEquals("""{"item":"winterdecorations:red_decorative_light","count":2}""", conversion["result"].toString())

        val controller = read(recipes.resolve("decorative_light_controller.json"))
        assertEquals("""["crc","clc","ccc"]""", controller["pattern"].toString())
        assertEquals(
            """{"c":{"item":"minecraft:cobblestone"},"r":{"item":"minecraft:redstone"},"l":{"item":"minecraft:redstone_lamp"}}""",
            controller["key"].toString()
        )
    }

    @Test
    fun writesLootTables(@TempDir out: Path) {
        Launcher.runData(out)
        val tables = out.resolve("data/winterdecorations/loot_tables/blocks")
        // One block loot table per registered block: 7 + 16 + 1 = 24.
        assertEquals(24, count(tables))
        val table = read(tables.resolve("pink_decorative_light.json"))
        assertEquals("minecraft:block", table["type"].asString)
        // single() fails unless the table has exactly one pool.
        val pool = table.getAsJsonArray("pools").single().asJsonObject
        assertEquals(1, pool["rolls"].asInt)
        assertEquals("""[{"type":"minecraft:item","name":"winterdecorations:pink_decorative_light"}]""", pool["entries"].toString())
    }
}
