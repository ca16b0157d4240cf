// Stand-in for Forge's event bus: registers @SubscribeEvent methods and Consumer listeners,
// dispatches by priority and by event class (a listener of a base class hears its subclasses).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** One registered listener; owner names where it came from, for the launcher's listing. */
    public record Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Consumer<Event> consumer, String owner) {
    }

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    public EventBus(String name) {
        this.name = name;
    }

    /**
     * Forge's `EventBus` has no such listing; this returns an unmodifiable snapshot that later
     * registrations do not change.
     */
    public List<Listener> getListeners() {
        return List.copyOf(listeners);
    }

    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    @Override
    public void register(Object target) {
        // A target registered twice keeps its first registration.
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        // getMethods does not initialise the class; only the first dispatch does.
        for (Method method : type.getMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            Object instance = isClass ? null : target;
            add(new Listener(annotation.priority(), annotation.receiveCanceled(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException re ? re : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, type.getSimpleName() + "." + method.getName()));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (eventType == TypeResolver.Unknown.class)
            throw new IllegalStateException("Failed to resolve the event type of " + consumer);
        addListener(EventPriority.NORMAL, false, (Class<T>) eventType, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, event -> consumer.accept((T) event), eventType.getSimpleName() + " listener"));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.eventType().isInstance(event)) continue;
            if (event.isCanceled() && !listener.receiveCanceled()) continue;
            listener.consumer().accept(event);
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return name;
    }
}
