// Stand-in for Forge, not its code.
package net.minecraftforge.event

import net.minecraftforge.eventbus.api.GenericEvent
import net.minecraftforge.registries.ForgeRegistryEntry
import net.minecraftforge.registries.IForgeRegistry

class RegistryEvent {
    /** Posted once for each registry, so that mods register their entries of type T in it. */
    class Register<T : ForgeRegistryEntry<T>>(genericType: Class<T>, val registry: IForgeRegistry<T>) : GenericEvent<T>(genericType)
}
