// Stand-in for Forge, not its code.
package net.minecraftforge.fml.event.lifecycle

import net.minecraft.data.DataGenerator
import net.minecraftforge.eventbus.api.Event

/** Posted in a data run, so that mods add their data providers to the generator. */
class GatherDataEvent(val generator: DataGenerator) : Event()
