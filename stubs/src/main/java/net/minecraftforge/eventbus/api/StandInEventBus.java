// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.ModLoadingContext;

/**
 * The stand-in bus: listeners are kept in registration order and each post runs those whose
 * event type is the event's class or a superclass of it, HIGHEST priority first. A cancelled
 * event skips listeners that did not ask for cancelled events. A listener's exception goes to
 * the poster. While a listener runs, ModLoadingContext's active namespace is the one that was
 * active when the listener was added, as for a mod's own handlers.
 */
public class StandInEventBus implements IEventBus {
    private static final Pattern CAST = Pattern.compile("cannot be cast to (?:class )?([\\w.$]+)");

    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Listener>> byEventClass = new ConcurrentHashMap<>();
    private long nextOrder;

    public StandInEventBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** One registered listener. */
    private record Listener(Class<?> eventType, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> action, Object owner, long order, String namespace) {
    }

    /**
     * A class or object with no @SubscribeEvent methods adds nothing; a method whose parameter is
     * not one Event is skipped with a warning on standard error.
     */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                // A static mismatch is skipped silently here. Forge throws
                // IllegalArgumentException instead: it wants static methods when a Class is
                // registered and instance methods otherwise.
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    // Forge refuses such a method; the stand-in skips it and says so, so that one
                    // event class not yet extending Event does not stop the whole load.
                    System.err.println("[StandInEventBus] skipped " + m + ": a listener takes exactly one Event");
                    continue;
                }
                if (!seen.add(m.getName() + ":" + params[0].getName())) {
                    continue; // overridden in a subclass, already added
                }
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                add(params[0], sub.priority(), sub.receiveCanceled(), event -> invoke(m, receiver, event), target);
            }
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) {
                throw r;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException("listener " + m + " failed", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner() == target);
        byEventClass.clear();
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) eventTypeOf(consumer);
        addListener(priority, receiveCanceled, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(eventType, priority, receiveCanceled, event -> consumer.accept(eventType.cast(event)), consumer);
    }

    private synchronized void add(Class<?> eventType, EventPriority priority, boolean receiveCanceled,
                                  Consumer<Event> action, Object owner) {
        listeners.add(new Listener(eventType, priority, receiveCanceled, action, owner, nextOrder++,
                ModLoadingContext.get().getActiveNamespace()));
        byEventClass.clear();
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = byEventClass.computeIfAbsent(event.getClass(), this::listenersFor);
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled()) {
                continue;
            }
            String previous = ModLoadingContext.setActiveNamespace(l.namespace());
            try {
                l.action().accept(event);
            } finally {
                ModLoadingContext.setActiveNamespace(previous);
            }
        }
        return event.isCanceled();
    }

    private List<Listener> listenersFor(Class<?> eventClass) {
        List<Listener> out = new ArrayList<>();
        for (Listener l : listeners) {
            if (l.eventType().isAssignableFrom(eventClass)) {
                out.add(l);
            }
        }
        out.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        return List.copyOf(out);
    }

    /** How many listeners this bus holds (for tests). */
    public int listenerCount() {
        return listeners.size();
    }

    /**
     * The event type a Consumer listens for. A class that names it in its Consumer<...> interface
     * says so directly. A lambda or method reference is called once with a private probe event:
     * its bridge casts the argument to the event type first, and the ClassCastException names
     * that type. A listener that takes plain Event does not fail the cast; it runs once with the
     * probe and listens for every event. Where that matters, use the overload with a Class.
     */
    static Class<?> eventTypeOf(Consumer<?> consumer) {
        for (Class<?> c = consumer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
                        && p.getActualTypeArguments()[0] instanceof Class<?> arg && Event.class.isAssignableFrom(arg)) {
                    return arg;
                }
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Consumer<Object> raw = (Consumer<Object>) consumer;
            // Forge reads the listener's event type from its generic signature without ever
            // calling it; this stub calls the listener once.
            raw.accept(new Probe());
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            boolean fromBridge = trace.length == 0 || trace[0].getClassName().equals(StandInEventBus.class.getName())
                    || trace[0].getClassName().contains("$$Lambda");
            Matcher m = CAST.matcher(String.valueOf(e.getMessage()));
            if (fromBridge && m.find()) {
                try {
                    Class<?> type = Class.forName(m.group(1), false, consumer.getClass().getClassLoader());
                    if (Event.class.isAssignableFrom(type)) {
                        return type;
                    }
                } catch (ClassNotFoundException ignored) {
                    // fall through
                }
            }
            throw new IllegalArgumentException("cannot tell the event type of listener " + consumer
                    + "; use addListener(priority, receiveCanceled, EventClass.class, listener)", e);
        } catch (RuntimeException e) {
            // the listener accepted the probe and failed inside: it takes plain Event
        }
        return Event.class;
    }

    /** Never posted: only used to find a listener's event type. */
    private static final class Probe extends Event {
    }

    @Override
    public String toString() {
        return "StandInEventBus[" + name + ", " + listeners.size() + " listeners]";
    }
}
