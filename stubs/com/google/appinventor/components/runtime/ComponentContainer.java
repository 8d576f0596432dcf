// Stands in for App Inventor's component runtime (ComponentContainer): what a component is made in.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

public interface ComponentContainer {
    /** The activity to build views with. */
    Activity activity();

    /** Takes a child component's view. */
    void addChild(View child);
}
