// Stand-in for the game, not its code.
package net.minecraft.state.properties

import net.minecraft.state.BooleanProperty

object BlockStateProperties {
    /** Lit. */
    @JvmField val field_208194_u = BooleanProperty("lit")
}
