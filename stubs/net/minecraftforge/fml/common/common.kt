// Stand-in for Forge, not its code.
package net.minecraftforge.fml.common

/** Marks a mod's main class, which the loader constructs; value is the mod id. */
@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String)
