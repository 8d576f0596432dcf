// Stands in for App Inventor's component runtime (WebViewer): a web page view.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer implements Component {
    private final WebView webView;

    public WebViewer(ComponentContainer container) {
        webView = new WebView(container.activity());
        container.addChild(webView);
    }

    public void HomeUrl(String url) {
        webView.loadUrl(url);
    }

    public void ZoomDisplay(boolean display) {
        webView.getSettings().setDisplayZoomControls(display);
    }
}
