// Stands in for App Inventor's component runtime (EventDispatcher): delivers the events that
// components raise to the delegates registered for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class EventDispatcher {
    private record Registration(HandlesEventDispatching delegate, String componentName, String eventName) {
    }

    private static final LinkedHashSet<Registration> registrations = new LinkedHashSet<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        registrations.add(new Registration(delegate, componentName, eventName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        registrations.remove(new Registration(delegate, componentName, eventName));
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /** Offers the event to each delegate registered for its name; answers whether one handled it. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Registration registration : new ArrayList<>(registrations))
            if (registration.eventName().equals(eventName))
                handled |= registration.delegate().dispatchEvent(component, registration.componentName(), eventName, args);
        return handled;
    }
}
