// Stand-in for Forge, not its code.
package net.minecraftforge.eventbus.api

/** Marks a method that an event bus calls with each event of its parameter's type. */
@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent

/**
 * This stub's Event is empty, unlike Forge's, which also carries cancellation and a result.
 */
open class Event

/** An event for one type of thing; handlers name that type as the event's type argument. */
open class GenericEvent<T>(val genericType: Class<T>) : Event()

interface IEventBus {
    /** Registers the target's @SubscribeEvent methods. */
    fun register(target: Any)

    fun post(event: Event)
}
