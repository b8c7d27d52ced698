/*
 * Loads the game through the launcher and checks that every block, its item and the controller's
 * tile entity type are registered under the mod's namespace.
 */
package com.pribevo.winterdecorations

import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.loading.Launcher
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** The mod loaded as the launcher loads it. */
class LoadTest {
    @Test
    fun registersBlocksItemsAndTileEntityType() {
        val game = Launcher.load()
        val colours = listOf("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black")
        val names = listOf("diamond", "emerald", "gold", "iron", "lapis", "redstone", "glowstone").map { "${it}_bauble" } +
            colours.map { "${it}_decorative_light" } + "decorative_light_controller"
        names.forEach {
            val id = ResourceLocation("winterdecorations", it)
            val block = game.blocks.getValue(id)
            assertNotNull(block, it)
            // The item registered under the same id must be the very object the block returns as
            // its item.
            assertSame(game.items.getValue(id), block!!.func_199767_j(), it)
        }
        assertSame(WinterDecorations.decorativeLightControllerTileEntityType, game.tileEntityTypes.getValue(ResourceLocation("winterdecorations", "decorative_light_controller")))
    }
}
