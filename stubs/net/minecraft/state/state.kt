// Stand-in for the game, not its code.
package net.minecraft.state

/** A named value of a block state, and the values it may take. */
interface IProperty<T : Comparable<T>> {
    val name: String
    val allowedValues: List<T>
}

class BooleanProperty(override val name: String) : IProperty<Boolean> {
    override val allowedValues = listOf(false, true)
}

class StateContainer<O, S>(private val baseState: S) {
    fun func_177621_b(): S = baseState

    class Builder<O, S>(private val owner: O) {
        private val properties = mutableListOf<IProperty<*>>()

        fun func_206894_a(vararg added: IProperty<*>): Builder<O, S> = apply { properties += added }

        fun build(factory: (O, Map<IProperty<*>, Comparable<*>>) -> S) =
            StateContainer<O, S>(factory(owner, properties.associateWith { it.allowedValues.first() }))
    }
}
