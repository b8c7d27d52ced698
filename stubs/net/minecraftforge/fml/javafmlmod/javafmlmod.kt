// Stand-in for Forge, not its code.
package net.minecraftforge.fml.javafmlmod

import net.minecraftforge.eventbus.api.IEventBus

class FMLJavaModLoadingContext(val modEventBus: IEventBus) {
    companion object {
        /** The context of the mod being loaded, set by the loader before it constructs the mod. */
        var current: FMLJavaModLoadingContext? = null

        @JvmStatic fun get() = current!!
    }
}
