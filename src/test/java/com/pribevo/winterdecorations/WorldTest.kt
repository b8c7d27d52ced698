/*
 * Places the mod's blocks in a world and checks their shapes, redstone power and light levels,
 * ticking the world to follow delayed changes.
 */
package com.pribevo.winterdecorations

import net.minecraft.util.Direction
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.world.World
import net.minecraftforge.fml.loading.Launcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The mod's blocks in the stand-in's server world, set as the console's setblock sets them. */
class WorldTest {
    private val game = Launcher.load()
    /**
     * JUnit makes a new class instance per test by default, so each test gets a fresh world.
     */
    private val world = World()

    private fun set(pos: BlockPos, name: String) =
        world.func_175656_a(pos, game.blocks.getValue(ResourceLocation(name))!!.defaultState)

    private fun light(pos: BlockPos) = world.func_180495_p(pos).let { it.func_177230_c().func_149750_m(it) }

    private fun ticks(n: Int) = repeat(n) { world.tick() }

    @Test
    fun baublesHangAndTheRedstoneOnePowersEachSide() {
        val origin = BlockPos(0, 0, 0)
        set(origin, "winterdecorations:redstone_bauble")
        // The shape spans 0.75 to 1.0, i.e. sixteenths 12 to 16: the bauble fills the top quarter
        // of its block.
        val shape = WinterDecorations.ironBaubleBlock.let { it.func_220053_a(it.defaultState, world, origin, object : ISelectionContext {}) }
        assertEquals(0.75, shape.minY)
        assertEquals(1.0, shape.maxY)
        Direction.values().forEach { assertTrue(world.func_175640_z(origin.offset(it)), "$it") }
    }

    @Test
    fun controllerSwitchesLightsWithinRange() {
        val controller = BlockPos(0, 0, 0)
        val beside = BlockPos(-1, 0, 0)
        // Offsets up to 32 on each axis count as in range, while 33 along x does not.
        val inRange = listOf(BlockPos(32, 32, 32), BlockPos(-32, -32, -32), BlockPos(0, -1, 0), BlockPos(5, 0, -20))
        val outOfRange = BlockPos(33, 0, 0)
        set(controller, "winterdecorations:decorative_light_controller")
        inRange.forEach { set(it, "winterdecorations:white_decorative_light") }
        set(outOfRange, "winterdecorations:red_decorative_light")
        assertEquals(listOf(0, 0, 0, 0), inRange.map(::light))

        set(beside, "winterdecorations:iron_bauble")
        assertEquals(0, light(controller))
        set(beside, "winterdecorations:redstone_bauble")
        // The test expects a powered controller at light 10 and its lights at 12.
        assertEquals(10, light(controller))
        assertEquals(listOf(12, 12, 12, 12), inRange.map(::light))
        assertEquals(0, light(outOfRange))

        // Power that comes back within the 4 ticks leaves the lights on.
        set(beside, "minecraft:air")
        ticks(2)
        set(beside, "winterdecorations:redstone_bauble")
        ticks(10)
        assertEquals(listOf(12, 12, 12, 12), inRange.map(::light))

        set(beside, "minecraft:air")
        ticks(3)
        // Three ticks after power is lost the controller and lights still glow; the fourth tick
        // turns them off.
        assertEquals(10, light(controller))
        assertEquals(12, light(inRange[0]))
        ticks(1)
        assertEquals(0, light(controller))
        assertEquals(listOf(0, 0, 0, 0), inRange.map(::light))

        // A light set after the controller turned on is lit by the tile entity's sync.
        set(beside, "winterdecorations:redstone_bauble")
        val late = BlockPos(0, 5, 0)
        set(late, "winterdecorations:blue_decorative_light")
        // A light placed after switch-on stays dark at first and is expected to light within 200
        // ticks, while the out-of-range one stays off.
        assertEquals(0, light(late))
        ticks(200)
        assertEquals(12, light(late))
        assertEquals(0, light(outOfRange))
    }
}
