/*
 * Makes each bauble, coloured light and controller block once, when the companion object loads,
 * and registers them on the mod event bus. The constructor subscribes the instance, after which
 * Forge's registry events call the three register methods. The block and item methods walk the
 * same name-to-block map, so each block and its item share one id. The controller's tile entity
 * type is built in its own registry event and kept in a companion field for later readers. A data
 * run adds the recipe and loot table providers to the generator instead.
 */
package com.pribevo.winterdecorations

import com.pribevo.winterdecorations.block.BaubleBlock
import com.pribevo.winterdecorations.block.DecorativeLightBlock
import com.pribevo.winterdecorations.block.DecorativeLightControllerBlock
import com.pribevo.winterdecorations.tileentity.DecorativeLightControllerTileEntity
import java.util.function.Supplier
import net.minecraft.block.Block
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

/**
 * The mod's main class: it holds the blocks and the controller's tile entity type, and registers
 * them, their items and the data providers on the mod event bus.
 */
@Mod(WinterDecorations.MOD_ID)
class WinterDecorations {
    /**
     * Each block under its registry path; the block items take the same names.
     */
    private val blocks = mapOf(
        "diamond_bauble" to diamondBaubleBlock,
        "emerald_bauble" to emeraldBaubleBlock,
        "gold_bauble" to goldBaubleBlock,
        "iron_bauble" to ironBaubleBlock,
        "lapis_bauble" to lapisBaubleBlock,
        "redstone_bauble" to redstoneBaubleBlock,
        "glowstone_bauble" to glowstoneBaubleBlock,
        "decorative_light_controller" to decorativeLightControllerBlock
    ) + listOf(
        "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
        "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    ).map { "${it}_decorative_light" }.zip(listOf(
        whiteDecorativeLightBlock, orangeDecorativeLightBlock, magentaDecorativeLightBlock, lightBlueDecorativeLightBlock,
        yellowDecorativeLightBlock, limeDecorativeLightBlock, pinkDecorativeLightBlock, grayDecorativeLightBlock,
        lightGrayDecorativeLightBlock, cyanDecorativeLightBlock, purpleDecorativeLightBlock, blueDecorativeLightBlock,
        brownDecorativeLightBlock, greenDecorativeLightBlock, redDecorativeLightBlock, blackDecorativeLightBlock
    ))

    init {
        // Without this the non-static @SubscribeEvent methods below never run, so nothing would be
        // registered.
        FMLJavaModLoadingContext.get().modEventBus.register(this)
    }

    @SubscribeEvent
    fun registerBlocks(event: RegistryEvent.Register<Block>) {
        // Each block gets the id winterdecorations:<key>, e.g. the colour light_blue, zipped with
        // lightBlueDecorativeLightBlock, gives winterdecorations:light_blue_decorative_light; the
        // map has 24 entries, 8 named plus 16 lights, and zip stops at the shorter list, so a
        // colour added without its block is dropped silently.
        blocks.forEach { (name, block) -> event.registry.register(block.setRegistryName(MOD_ID, name)) }
    }

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        // Forge fires the block registry event before the item one, so each block already has its
        // id here; the BlockItem takes the same name.
        blocks.forEach { (name, block) -> event.registry.register(BlockItem(block, Item.Properties()).setRegistryName(MOD_ID, name)) }
    }

    @SubscribeEvent
    fun registerTileEntityTypes(event: RegistryEvent.Register<TileEntityType<*>>) {
        // Assigns the lateinit field, so reading it before this event runs throws; the builder
        // lists the controller block as its only valid block and passes null as the data fixer
        // type.
        decorativeLightControllerTileEntityType = TileEntityType.Builder.func_223042_a(Supplier { DecorativeLightControllerTileEntity() }, decorativeLightControllerBlock).func_206865_a(null)
        event.registry.register(decorativeLightControllerTileEntityType.setRegistryName(MOD_ID, "decorative_light_controller"))
    }

    /**
     * A data run writes the recipes and the loot tables.
     */
    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        event.generator.func_200390_a(Recipes(event.generator))
        event.generator.func_200390_a(LootTables(event.generator))
    }

    companion object {
        const val MOD_ID = "winterdecorations"

        val diamondBaubleBlock = BaubleBlock()
        val emeraldBaubleBlock = BaubleBlock()
        val goldBaubleBlock = BaubleBlock()
        val ironBaubleBlock = BaubleBlock()
        val lapisBaubleBlock = BaubleBlock()
        /**
         * The only bauble built with isRedstone = true; the world test expects it to power all six
         * neighbours.
         */
        val redstoneBaubleBlock = BaubleBlock(isRedstone = true)
        val glowstoneBaubleBlock = BaubleBlock()

        val whiteDecorativeLightBlock = DecorativeLightBlock()
        val orangeDecorativeLightBlock = DecorativeLightBlock()
        val magentaDecorativeLightBlock = DecorativeLightBlock()
        val lightBlueDecorativeLightBlock = DecorativeLightBlock()
        val yellowDecorativeLightBlock = DecorativeLightBlock()
        val limeDecorativeLightBlock = DecorativeLightBlock()
        val pinkDecorativeLightBlock = DecorativeLightBlock()
        val grayDecorativeLightBlock = DecorativeLightBlock()
        val lightGrayDecorativeLightBlock = DecorativeLightBlock()
        val cyanDecorativeLightBlock = DecorativeLightBlock()
        val purpleDecorativeLightBlock = DecorativeLightBlock()
        val blueDecorativeLightBlock = DecorativeLightBlock()
        val brownDecorativeLightBlock = DecorativeLightBlock()
        val greenDecorativeLightBlock = DecorativeLightBlock()
        val redDecorativeLightBlock = DecorativeLightBlock()
        val blackDecorativeLightBlock = DecorativeLightBlock()

        /**
         * Passed to the tile entity type builder as its valid block, so it must exist before the
         * type is made.
         */
        val decorativeLightControllerBlock = DecorativeLightControllerBlock()

        /**
         * Made when tile entity types are registered; the controller's tile entities are of it.
         */
        lateinit var decorativeLightControllerTileEntityType: TileEntityType<DecorativeLightControllerTileEntity>
    }
}
