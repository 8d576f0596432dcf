// Stands in for App Inventor's component runtime (util.RuntimeErrorAlert): the runtime error alert.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
    /** Shows the alert; its one button ends the activity. */
    public static void alert(Object activity, String message, String title, String buttonText) {
        Activity screen = (Activity) activity;
        new AlertDialog.Builder(screen)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNeutralButton(buttonText, (dialog, which) -> screen.finish())
            .show();
    }
}
