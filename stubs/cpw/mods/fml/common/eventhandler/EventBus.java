// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls the @SubscribeEvent methods of registered objects, highest priority first. */
public class EventBus {
    private static class Listener {
        final Object target;
        final Method method;
        final Class<?> type;
        final SubscribeEvent info;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            this.info = method.getAnnotation(SubscribeEvent.class);
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();

    public synchronized void register(Object target) {
        for (Listener l : listeners) if (l.target == target) return;
        for (Method m : target.getClass().getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Listener l = new Listener(target, m);
            int i = listeners.size();
            while (i > 0 && listeners.get(i - 1).info.priority().ordinal() > l.info.priority().ordinal()) i--;
            listeners.add(i, l);
        }
    }


    /** Returns true when the event ends up cancelled. */
    public boolean post(Event event) {
        List<Listener> copy;
        synchronized (this) { copy = new ArrayList<Listener>(listeners); }
        for (Listener l : copy) {
            if (!l.type.isInstance(event)) continue;
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
