// Stands in for App Inventor's component runtime (Component): the type of every component.
package com.google.appinventor.components.runtime;

public interface Component {
}
