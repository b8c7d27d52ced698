/*
 * Generates the mod's crafting recipes as data. The overridden entry method builds every recipe
 * through three private helpers plus one inline builder, and passes each finished builder to the
 * consumer it is given. The helpers only configure and return builders, so the caller decides how
 * each recipe is registered. Shaped recipes take the default output-based ID, while the shapeless
 * colour conversions get explicit IDs. Every recipe shares the "winterdecorations" group and
 * carries an inventory-change criterion.
 */
package com.pribevo.winterdecorations

import java.util.function.Consumer

import net.minecraft.advancements.criterion.InventoryChangeTrigger
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.data.DataGenerator
import net.minecraft.data.IFinishedRecipe
import net.minecraft.data.RecipeProvider
import net.minecraft.data.ShapedRecipeBuilder
import net.minecraft.data.ShapelessRecipeBuilder
import net.minecraft.item.Item
import net.minecraft.item.Items
import net.minecraft.tags.Tag
import net.minecraft.util.ResourceLocation

class Recipes(generatorIn: DataGenerator) : RecipeProvider(generatorIn) {

	/**
	 * Registration order has no effect on the result. Each builder must be handed to the consumer,
	 * though, or its recipe is never written.
	 */
	override fun func_200404_a(consumer: Consumer<IFinishedRecipe>) {
		// Seven bauble recipes, each pairing an output block with the one block it is crafted
		// from.
		makeBaubleRecipe(WinterDecorations.diamondBaubleBlock, Blocks.field_150484_ah).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.emeraldBaubleBlock, Blocks.field_150475_bE).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.ironBaubleBlock, Blocks.field_150339_S).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.goldBaubleBlock, Blocks.field_150340_R).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.lapisBaubleBlock, Blocks.field_150368_y).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.redstoneBaubleBlock, Blocks.field_150451_bX).func_200464_a(consumer)
		makeBaubleRecipe(WinterDecorations.glowstoneBaubleBlock, Blocks.field_150426_aN).func_200464_a(consumer)

		// Sixteen shaped light recipes, one per dye colour. The colour string is spliced into a
		// Forge dye tag, so it must use the tag's lowercase underscore spelling, as in
		// "light_blue".
		makeLightRecipe(WinterDecorations.whiteDecorativeLightBlock, "white")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.orangeDecorativeLightBlock, "orange")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.magentaDecorativeLightBlock, "magenta")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.lightBlueDecorativeLightBlock, "light_blue")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.yellowDecorativeLightBlock, "yellow")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.limeDecorativeLightBlock, "lime")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.pinkDecorativeLightBlock, "pink")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.grayDecorativeLightBlock, "gray")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.lightGrayDecorativeLightBlock, "light_gray")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.cyanDecorativeLightBlock, "cyan")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.purpleDecorativeLightBlock, "purple")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.blueDecorativeLightBlock, "blue")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.brownDecorativeLightBlock, "brown")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.greenDecorativeLightBlock, "green")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.redDecorativeLightBlock, "red")
				.func_200464_a(consumer)
		makeLightRecipe(WinterDecorations.blackDecorativeLightBlock, "black")
				.func_200464_a(consumer)

		// The two-argument form is used because the one-argument form names the recipe after its
		// output, and the shaped light recipe above already uses that name for the same block.
		// Each suffix "_conversion" keeps the IDs distinct, for example
		// "red_decorative_light_conversion".
		makeLightConversionRecipe(WinterDecorations.whiteDecorativeLightBlock, "white")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "white_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.orangeDecorativeLightBlock, "orange")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "orange_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.magentaDecorativeLightBlock, "magenta")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "magenta_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.lightBlueDecorativeLightBlock, "light_blue")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "light_blue_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.yellowDecorativeLightBlock, "yellow")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "yellow_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.limeDecorativeLightBlock, "lime")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "lime_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.pinkDecorativeLightBlock, "pink")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "pink_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.grayDecorativeLightBlock, "gray")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "gray_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.lightGrayDecorativeLightBlock, "light_gray")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "light_gray_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.cyanDecorativeLightBlock, "cyan")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "cyan_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.purpleDecorativeLightBlock, "purple")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "purple_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.blueDecorativeLightBlock, "blue")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "blue_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.brownDecorativeLightBlock, "brown")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "brown_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.greenDecorativeLightBlock, "green")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "green_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.redDecorativeLightBlock, "red")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "red_decorative_light_conversion"))
		makeLightConversionRecipe(WinterDecorations.blackDecorativeLightBlock, "black")
				.func_200485_a(consumer, ResourceLocation("winterdecorations", "black_decorative_light_conversion"))

		// The controller uses a three-by-three grid. Seven 'c' cells ring the sides and bottom,
		// 'r' sits top centre and 'l' is in the middle. The one-argument builder passes no count.
		ShapedRecipeBuilder.func_200470_a(WinterDecorations.decorativeLightControllerBlock)
				.func_200472_a("crc")
				.func_200472_a("clc")
				.func_200472_a("ccc")
				.func_200462_a('c', Blocks.field_150347_e)
				.func_200462_a('r', Items.field_151137_ax)
				.func_200462_a('l', Blocks.field_150379_bu)
				.func_200473_b("winterdecorations")
				.func_200465_a("hasLamp", InventoryChangeTrigger.Instance.func_203922_a(Blocks.field_150379_bu))
				.func_200464_a(consumer)

	}

	/**
	 * Builds a two-by-two shaped recipe from four of the same input block, giving 16 of the
	 * output. The unlock criterion watches for that same input entering the inventory. The
	 * returned builder is not yet registered.
	 */
	private fun makeBaubleRecipe(output: Block, input: Block): ShapedRecipeBuilder {
		val builder = ShapedRecipeBuilder.func_200468_a(output, 16)
				.func_200472_a("xx")
				.func_200472_a("xx")
				.func_200462_a('x', input)
				.func_200473_b("winterdecorations")
				.func_200465_a("hasIngredient", InventoryChangeTrigger.Instance.func_203922_a(input))
		return builder
	}

	/**
	 * Builds a three-by-three shaped recipe with a dye in each corner, the 'l' block in the centre
	 * and the edge cells empty. It yields 8 lights, so one 'l' block plus four dyes makes eight.
	 * Any item in the "forge:dyes/<dye>" tag matches 'd'.
	 */
	private fun makeLightRecipe(output: Block, dye: String): ShapedRecipeBuilder {
		val builder = ShapedRecipeBuilder.func_200468_a(output, 8)
				.func_200472_a("d d")
				.func_200472_a(" l ")
				.func_200472_a("d d")
				.func_200469_a('d', Tag<Item>(ResourceLocation("forge:dyes/$dye")))
				.func_200462_a('l', Blocks.field_150379_bu)
				.func_200473_b("winterdecorations")
				.func_200465_a("hasLamp", InventoryChangeTrigger.Instance.func_203922_a(Blocks.field_150379_bu))
		return builder
	}

	/**
	 * Builds a shapeless recipe that recolours lights. One dye from the colour's tag plus any two
	 * items from the "winterdecorations:decorative_lights" tag give 2 lights of that colour. Two
	 * lights go in and two come out, so the count is kept. The unlock criterion watches the 'l'
	 * block used by the shaped light recipes, not the dye.
	 */
	private fun makeLightConversionRecipe(output: Block, dye: String): ShapelessRecipeBuilder {
		val builder = ShapelessRecipeBuilder.func_200488_a(output, 2)
				.func_203221_a(Tag<Item>(ResourceLocation("forge:dyes/$dye")))
				.func_203221_a(Tag<Item>(ResourceLocation("winterdecorations:decorative_lights")))
				.func_203221_a(Tag<Item>(ResourceLocation("winterdecorations:decorative_lights")))
				.func_200490_a("winterdecorations")
				.func_200483_a("hasLamp", InventoryChangeTrigger.Instance.func_203922_a(Blocks.field_150379_bu))
		return builder
	}

	/**
	 * Returns the label the data generator shows for this provider.
	 */
	override fun func_200397_b(): String {
		return "Winter Decorations Recipes"
	}
}
