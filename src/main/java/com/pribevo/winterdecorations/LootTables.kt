/*
 * Generates loot table JSON files for the mod's blocks when the data generator runs this provider.
 * Running the provider through func_200398_a first fills the shared lootTables map by calling
 * addTables, which gives each block a table with one pool and one entry for that block. Each
 * builder is then given LootParameterSets.field_216267_h, built, and keyed by a ResourceLocation
 * taken from its block. writeTables resolves a file path from each key and writes it through the
 * DirectoryCache with the pretty-printing Gson, logging any IOException per table so the remaining
 * tables are still written.
 */
package com.pribevo.winterdecorations

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.minecraft.block.Block
import net.minecraft.data.DataGenerator
import net.minecraft.data.DirectoryCache
import net.minecraft.data.IDataProvider
import net.minecraft.data.LootTableProvider
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.ConstantRange
import net.minecraft.world.storage.loot.ItemLootEntry
import net.minecraft.world.storage.loot.LootParameterSets
import net.minecraft.world.storage.loot.LootPool
import net.minecraft.world.storage.loot.LootTable
import net.minecraft.world.storage.loot.LootTableManager
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import java.io.IOException
import java.nio.file.Path

class LootTables(val generator: DataGenerator): LootTableProvider(generator) {

    /**
     * Used only to report tables that failed to write.
     */
    private val logger: Logger = LogManager.getLogger()
    private val gson: Gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
    /**
     * Keyed by Block, so assigning the same block twice keeps only the last builder; HashMap order
     * is unspecified, so tables are built and written in no fixed order.
     */
    private val lootTables: HashMap<Block, LootTable.Builder> = HashMap()

    /**
     * Registers a table for every block listed here; a new block gets no JSON unless a line is
     * added. Calling this again overwrites the same keys rather than adding duplicates.
     */
    private fun addTables() {
        // The `!!` throws a NullPointerException if the block has no registry name yet. The value
        // from func_110623_a on that name becomes the pool name, not the file name.
        lootTables[WinterDecorations.diamondBaubleBlock] = this.createStandardTable(WinterDecorations.diamondBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.diamondBaubleBlock)
        lootTables[WinterDecorations.emeraldBaubleBlock] = this.createStandardTable(WinterDecorations.emeraldBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.emeraldBaubleBlock)
        lootTables[WinterDecorations.goldBaubleBlock] = this.createStandardTable(WinterDecorations.goldBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.goldBaubleBlock)
        lootTables[WinterDecorations.ironBaubleBlock] = this.createStandardTable(WinterDecorations.ironBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.ironBaubleBlock)
        lootTables[WinterDecorations.lapisBaubleBlock] = this.createStandardTable(WinterDecorations.lapisBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.lapisBaubleBlock)
        lootTables[WinterDecorations.redstoneBaubleBlock] = this.createStandardTable(WinterDecorations.redstoneBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.redstoneBaubleBlock)
        lootTables[WinterDecorations.glowstoneBaubleBlock] = this.createStandardTable(WinterDecorations.glowstoneBaubleBlock.registryName!!.func_110623_a(), WinterDecorations.glowstoneBaubleBlock)

        // Sixteen coloured light blocks follow, each treated exactly like the baubles above.
        lootTables[WinterDecorations.whiteDecorativeLightBlock] = this.createStandardTable(WinterDecorations.whiteDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.whiteDecorativeLightBlock)
        lootTables[WinterDecorations.orangeDecorativeLightBlock] = this.createStandardTable(WinterDecorations.orangeDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.orangeDecorativeLightBlock)
        lootTables[WinterDecorations.magentaDecorativeLightBlock] = this.createStandardTable(WinterDecorations.magentaDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.magentaDecorativeLightBlock)
        lootTables[WinterDecorations.lightBlueDecorativeLightBlock] = this.createStandardTable(WinterDecorations.lightBlueDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.lightBlueDecorativeLightBlock)
        lootTables[WinterDecorations.yellowDecorativeLightBlock] = this.createStandardTable(WinterDecorations.yellowDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.yellowDecorativeLightBlock)
        lootTables[WinterDecorations.limeDecorativeLightBlock] = this.createStandardTable(WinterDecorations.limeDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.limeDecorativeLightBlock)
        lootTables[WinterDecorations.pinkDecorativeLightBlock] = this.createStandardTable(WinterDecorations.pinkDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.pinkDecorativeLightBlock)
        lootTables[WinterDecorations.grayDecorativeLightBlock] = this.createStandardTable(WinterDecorations.grayDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.grayDecorativeLightBlock)
        lootTables[WinterDecorations.lightGrayDecorativeLightBlock] = this.createStandardTable(WinterDecorations.lightGrayDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.lightGrayDecorativeLightBlock)
        lootTables[WinterDecorations.cyanDecorativeLightBlock] = this.createStandardTable(WinterDecorations.cyanDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.cyanDecorativeLightBlock)
        lootTables[WinterDecorations.purpleDecorativeLightBlock] = this.createStandardTable(WinterDecorations.purpleDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.purpleDecorativeLightBlock)
        lootTables[WinterDecorations.blueDecorativeLightBlock] = this.createStandardTable(WinterDecorations.blueDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.blueDecorativeLightBlock)
        lootTables[WinterDecorations.brownDecorativeLightBlock] = this.createStandardTable(WinterDecorations.brownDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.brownDecorativeLightBlock)
        lootTables[WinterDecorations.greenDecorativeLightBlock] = this.createStandardTable(WinterDecorations.greenDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.greenDecorativeLightBlock)
        lootTables[WinterDecorations.redDecorativeLightBlock] = this.createStandardTable(WinterDecorations.redDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.redDecorativeLightBlock)
        lootTables[WinterDecorations.blackDecorativeLightBlock] = this.createStandardTable(WinterDecorations.blackDecorativeLightBlock.registryName!!.func_110623_a(), WinterDecorations.blackDecorativeLightBlock)

        // The controller block gets the same one-entry table as the lights.
        lootTables[WinterDecorations.decorativeLightControllerBlock] = this.createStandardTable(WinterDecorations.decorativeLightControllerBlock.registryName!!.func_110623_a(), WinterDecorations.decorativeLightControllerBlock)
    }

    /**
     * Builds a table with a single pool named `name`, given a ConstantRange of 1 through
     * func_216046_a and one ItemLootEntry for `block`.
     */
    private fun createStandardTable(name: String, block: Block):LootTable.Builder {
        val builder = LootPool.func_216096_a()
            .name(name)
            .func_216046_a(ConstantRange.func_215835_a(1))
            .func_216045_a(ItemLootEntry.func_216168_a(block))
        // The returned builder is still unbuilt; func_200398_a finishes it after the parameter set
        // is applied.
        return LootTable.func_216119_b()
            .func_216040_a(builder)
    }

    /**
     * Entry point called by the data generator with its cache; it is the only caller of addTables
     * and writeTables.
     */
    override fun func_200398_a(cache: DirectoryCache) {
        // Must run before the map is read, since lootTables starts empty.
        this.addTables()
        // Each builder is given LootParameterSets.field_216267_h through func_216039_a before
        // func_216038_b builds it. If two blocks produce the same ResourceLocation, associate
        // keeps whichever comes later in the HashMap order, and only that one is written.
        val tables: Map<ResourceLocation, LootTable> = this.lootTables.entries
            .map { it.key.func_220068_i() to it.value.func_216039_a(LootParameterSets.field_216267_h).func_216038_b() }
            .associate { pair -> pair }
        this.writeTables(cache, tables)
    }

    private fun writeTables(cache: DirectoryCache, tables: Map<ResourceLocation, LootTable>) {
        // Every table path is resolved against this folder.
        val outputFolder: Path = this.generator.func_200391_b()
        // Writes the output folder to standard output on each run.
        println(outputFolder)
        tables.forEach({ key, lootTable ->
            val path: Path = outputFolder.resolve("data/${key.func_110624_b()}/loot_tables/${key.func_110623_a()}.json")
            try {
                // Only IOException is caught, so one failed file is logged and skipped while other
                // exceptions still propagate and stop the loop.
                IDataProvider.func_218426_a(this.gson, cache, LootTableManager.func_215301_a(lootTable), path)
            } catch (ioexception: IOException) {
                logger.error("Couldn't write loot table {}", path, ioexception)
            }
        })
    }

    /**
     * Returns the fixed name of this provider.
     */
    override fun func_200397_b(): String {
        return "Winter Decorations Loot Tables"
    }
}
