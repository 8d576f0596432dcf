// Stands in for App Inventor's component runtime (HandlesEventDispatching): takes delegated events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
