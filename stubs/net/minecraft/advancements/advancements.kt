// Stand-in for the game, not its code.
package net.minecraft.advancements

import com.google.gson.JsonObject

/** A condition of an advancement, with its trigger. */
interface ICriterionInstance {
    fun toJson(): JsonObject
}
