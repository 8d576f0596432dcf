/*
 * Builds the Cancelled activity under Robolectric, drains the main looper, and prints what the
 * screen ended up with: title and title-bar state, background colour, requested orientation, an
 * indented view tree, the web view's last URL and the latest alert if one was shown. Views are
 * reached by position under the content root, whose first child is the title bar and whose second
 * child holds the banner's row; only the web view is searched for by type.
 */
package com.lanvilio.android.manojgupta2dartist.indian_railways_mkg;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the screen as its host does (Robolectric stands for Android) and prints what it shows.
 * Not a test: it asserts nothing, and the default test run leaves it out. Run it with
 * mvn -q -B test -Dtest=CancelledLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class CancelledLauncher {
    @Test
    public void start() {
        Cancelled screen = Robolectric.buildActivity(Cancelled.class).setup().get();
        // Runs the messages posted to the main thread during setup, so what follows prints their
        // effects and not the state just after create.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView titleBar = (TextView) root.getChildAt(0);
        System.out.println("title: " + screen.getTitle() + " (title bar " + (titleBar.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ")");
        // The cast expects a ColorDrawable, which setBackgroundColor gives; %08X keeps the alpha
        // byte, so 0xFF03A9F4 prints as #FF03A9F4.
        System.out.println("background: " + (root.getBackground() == null ? "none"
            : String.format("#%08X", ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor())));
        // Printed as Android's int constant, for example 1 for portrait.
        System.out.println("requested orientation: " + screen.getRequestedOrientation());
        print(root, "");
        WebView web = find(root, WebView.class);
        if (web != null)
            System.out.println("web view loaded: " + shadowOf(web).getLastLoadedUrl()
                + " (zoom controls " + (web.getSettings().getDisplayZoomControls() ? "shown" : "off") + ")");
        // With only the title bar under the root, row stays null and the banner prints as absent.
        View row = root.getChildCount() > 1 ? ((ViewGroup) root.getChildAt(1)).getChildAt(0) : null;
        System.out.println("banner: " + visibility(row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : null));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null)
            System.out.println("alert: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage()
                + " [" + alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
    }

    private static void print(View view, String indent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A width of -1 is MATCH_PARENT and -2 is WRAP_CONTENT; a view without layout params
        // prints a question mark.
        System.out.println(indent + view.getClass().getSimpleName() + " " + visibility(view)
            + " width " + (params == null ? "?" : params.width == -1 ? "fill parent" : params.width == -2 ? "automatic" : params.width + "px"));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    private static String visibility(View view) {
        return view == null ? "absent" : view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }

    /**
     * Searches depth-first in child order, checking the view itself first, and gives the first
     * match or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
