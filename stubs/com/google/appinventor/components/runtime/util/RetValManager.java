// Stands in for App Inventor's component runtime (util.RetValManager): the channel back to the
// live-development host, which is not here. It keeps each error text in order for that host, or a
// test, to read.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
    public static final List<String> sentErrors = new ArrayList<>();

    public static void sendError(String error) {
        sentErrors.add(error);
    }
}
