// Stand-in for Forge, not its code.
package net.minecraftforge.eventbus

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.GenericEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Passing a Class to register adds none of its static handlers in this stub, unlike Forge, which
 * registers them, and handlers here have no priorities.
 */
class EventBus : IEventBus {
    private val handlers = mutableListOf<Pair<Any, Method>>()

    override fun register(target: Any) {
        target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) }.forEach { handlers += target to it }
    }

    /** Calls each handler whose parameter takes the event, and for a generic event names its type. */
    override fun post(event: Event) {
        handlers.filter { (_, method) -> accepts(method.genericParameterTypes[0], event) }.forEach { (target, method) ->
            try {
                method.invoke(target, event)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    private fun accepts(type: Type, event: Event): Boolean = when (type) {
        is ParameterizedType -> accepts(type.rawType, event) && event is GenericEvent<*> && rawClass(type.actualTypeArguments[0]) == event.genericType
        else -> (type as Class<*>).isInstance(event)
    }

    private fun rawClass(type: Type) = if (type is ParameterizedType) type.rawType else type
}
