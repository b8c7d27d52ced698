// Stand-in for the game, not its code.
package net.minecraft.block.material

class Material {
    companion object {
        /** Iron. */
        @JvmField val field_151573_f = Material()
        /** Glass. */
        @JvmField val field_151592_s = Material()
    }
}
