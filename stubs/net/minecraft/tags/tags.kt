// Stand-in for the game, not its code.
package net.minecraft.tags

import net.minecraft.util.ResourceLocation

/** A named set of things, such as the items that count as a dye. */
class Tag<T>(val id: ResourceLocation)
