// Stand-in for Forge, not its code.
package net.minecraftforge.registries

import net.minecraft.util.ResourceLocation

abstract class ForgeRegistryEntry<V> {
    var registryName: ResourceLocation? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun setRegistryName(modID: String, name: String): V {
        // A second call replaces the name in this stub, unlike Forge, which throws once one is
        // set.
        registryName = ResourceLocation(modID, name)
        return this as V
    }
}

interface IForgeRegistry<V : ForgeRegistryEntry<V>> {
    /** Adds the entry under its registry name. */
    fun register(value: V)

    fun getValue(key: ResourceLocation): V?
}

class ForgeRegistry<V : ForgeRegistryEntry<V>> : IForgeRegistry<V> {
    private val entries = HashMap<ResourceLocation, V>()

    override fun register(value: V) {
        entries[value.registryName!!] = value
    }

    override fun getValue(key: ResourceLocation) = entries[key]
}
