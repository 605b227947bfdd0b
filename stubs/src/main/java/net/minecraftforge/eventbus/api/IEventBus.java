// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners are registered, events are posted to every listener of their class. */
public interface IEventBus {
    /**
     * Registers the @SubscribeEvent methods of a target: a Class registers its static methods, any
     * other object its instance methods.
     */
    void register(Object target);

    /** Removes what register(target) added. */
    void unregister(Object target);

    /** Adds a listener; its event type is read from the listener (see StandInEventBus). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer);

    /** Adds a listener for an explicitly named event type. */
    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Runs every listener of the event's class and superclasses in priority order; true if it ends cancelled. */
    boolean post(Event event);
}
