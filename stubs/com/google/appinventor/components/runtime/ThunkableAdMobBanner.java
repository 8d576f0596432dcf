// A plain stand-in for the ad banner and its ad network: no ad client and no network. Its view is a
// placeholder, and each LoadAd is answered with AdLoaded in a message posted to the main thread, as
// a real ad arrives later.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ThunkableAdMobBanner implements Component {
    private final View view;
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobBanner(ComponentContainer container) {
        view = new View(container.activity());
        view.setVisibility(View.GONE);
        container.addChild(view);
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String AdUnitID() {
        return adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean TestMode() {
        return testMode;
    }

    /** Requests an ad for AdUnitID; the stand-in network reports it loaded. */
    public void LoadAd() {
        new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AdLoaded"));
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
