/*
 * Checks the Cancelled screen under Robolectric: its properties and view tree after setup, the web
 * page it opens, the banner shown by AdLoaded, how events are routed to it, how handler errors are
 * alerted, its module procedures called through Kawa, symbol joining, and rerunning the form body
 * on a live screen in live-development mode. Each test builds its own screen with start(), and the
 * helpers reach views by fixed child positions. EventDispatcher registrations,
 * RetValManager.sentErrors and runtime's globals are static and outlive a test, so tests count
 * from the current size or reset the flag they set.
 */
package com.lanvilio.android.manojgupta2dartist.indian_railways_mkg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.Arrays;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Tests of the "Cancelled" screen, started as its host starts it. */
@RunWith(RobolectricTestRunner.class)
public class CancelledTest {
    /**
     * The exact URL the web view is expected to have loaded last.
     */
    private static final String PAGE = "https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=EC";

    private static Cancelled start() {
        Cancelled screen = Robolectric.buildActivity(Cancelled.class).setup().get();
        // Idling delivers messages posted during setup, such as a banner's AdLoaded, before any
        // test looks at the screen.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static ViewGroup root(Cancelled screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View bannerView(Cancelled screen) {
        // Root child 1 is the scroll arrangement, its only child is the row, and the row's first
        // child is the banner's view.
        return ((ViewGroup) ((ViewGroup) root(screen).getChildAt(1)).getChildAt(0)).getChildAt(0);
    }

    private static SimpleSymbol symbol(String name) {
        // string->symbol interns, so equal names give the same object, which the assertSame checks
        // below rely on.
        return misc.string$To$Symbol(name);
    }

    /** An event handler that throws the given error. */
    private static Procedure throwing(RuntimeException error) {
        // Every call, with any arguments, throws the given error, so a test can drive the form's
        // error path.
        return new Procedure("throwing") {
            @Override
            public Object applyN(Object[] args) {
                throw error;
            }
        };
    }

    /**
     * Reads the latest dialog, checks its title, its message and that its neutral button reads End
     * Application, and returns it so a test can press that button.
     */
    private static AlertDialog alertShown(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        return alert;
    }

    @Test
    public void opensTheScreenWithItsPropertiesAndComponents() {
        Cancelled screen = start();
        assertEquals("Cancelled", screen.getTitle().toString());
        // The title bar is the root's first child and is expected to be gone, not just invisible.
        assertEquals(View.GONE, root(screen).getChildAt(0).getVisibility());
        assertEquals(0xFF03A9F4, ((ColorDrawable) root(screen).getBackground()).getColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals("All_Railway_Services_2018", screen.AppName());
        assertEquals("Responsive", screen.Sizing());

        ViewGroup root = root(screen);
        // Title bar, then arrangement, then web view, in the order their views were added.
        assertEquals(3, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof TextView);
        HorizontalScrollView arrangement = (HorizontalScrollView) root.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
        LinearLayout row = (LinearLayout) arrangement.getChildAt(0);
        // Masking keeps only the horizontal part of the gravity, so any vertical bits don't
        // matter.
        assertEquals(Gravity.LEFT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(1, row.getChildCount());
        assertTrue(root.getChildAt(2) instanceof WebView);

        assertSame(screen, screen.lookupInFormEnvironment(symbol("Cancelled")));
        assertSame(screen.Horizontal_Scroll_Arrange1, screen.lookupInFormEnvironment(symbol("Horizontal_Scroll_Arrange1")));
        assertSame(screen.AdMob_Banner1, screen.lookupInFormEnvironment(symbol("AdMob_Banner1")));
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(symbol("Web_Viewer1")));
        // The null value must be bound, and bound to null; isBound tells that apart from a name
        // that is not bound at all.
        assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
        assertNull(screen.global$Mnvar$Mnenvironment.get(symbol("*the-null-value*")));

        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lanvilio.android.manojgupta2dartist.indian_railways_mkg", app.getPackageName());
        // The application label is expected to match the AppName checked above.
        assertEquals("All_Railway_Services_2018", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void showsTheCancelledTrainsPage() {
        WebView page = (WebView) root(start()).getChildAt(2);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getDisplayZoomControls());
    }

    @Test
    public void showsTheBannerOnlyOnceTheAdHasLoaded() {
        Cancelled screen = start();
        // Already visible here: the AdLoaded posted during setup ran when start() idled.
        assertEquals(View.VISIBLE, bannerView(screen).getVisibility());
        assertEquals("ca-app-pub-0000000000000000/0000000000", screen.AdMob_Banner1.AdUnitID());
        assertFalse(screen.AdMob_Banner1.TestMode());

        screen.AdMob_Banner1.Visible(false);
        EventDispatcher.dispatchEvent(screen, "Initialize");
        // Hidden by hand and not yet shown again: the AdLoaded that follows Initialize waits on
        // the main looper until the idle below.
        assertEquals(View.GONE, bannerView(screen).getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, bannerView(screen).getVisibility());
    }

    @Test
    public void routesEventsOnlyFromTheBoundComponent() {
        Cancelled screen = start();
        screen.AdMob_Banner1.Visible(false);
        // Called on the screen directly with the banner it has bound under that name, the event is
        // handled and the banner shows.
        assertTrue(screen.dispatchEvent(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
        assertEquals(View.VISIBLE, bannerView(screen).getVisibility());

        // A second banner made under the same name is refused, so routing checks the component
        // object and not only its name; making it also adds its view to the arrangement's row.
        ThunkableAdMobBanner namesake = new ThunkableAdMobBanner(screen.Horizontal_Scroll_Arrange1);
        assertFalse(screen.dispatchEvent(namesake, "AdMob_Banner1", "AdLoaded", new Object[0]));

        int[] runs = {0};
        EventDispatcher.registerEventForDelegation(screen, "Gone", "AdLoaded");
        // Expected true: a registration under AdMob_Banner1 handles the event, while the new one
        // under Gone is offered it too.
        assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
        screen.addToFormEnvironment(symbol("Gone"), screen.AdMob_Banner1);
        screen.addToFormEnvironment(symbol("Gone$AdLoaded"), new Procedure("count") {
            @Override
            public Object applyN(Object[] args) {
                return ++runs[0];
            }
        });
        EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded");
        // Even with Gone bound to this banner and a Gone$AdLoaded procedure added, the count stays
        // 0: the screen is expected not to run handlers for names only added at run time.
        assertEquals(0, runs[0]);
    }

    @Test
    public void reportsHandlerErrorsInTheRuntimeErrorAlert() throws Throwable {
        Cancelled screen = start();
        screen.addToFormEnvironment(symbol("AdMob_Banner1$AdLoaded"), throwing(new IllegalStateException("no ad")));
        // A failing handler makes the dispatch report false and shows the generic Runtime Error
        // alert with the exception's message.
        assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
        alertShown("Runtime Error", "no ad");

        screen.addToFormEnvironment(symbol("AdMob_Banner1$AdLoaded"), throwing(new YailRuntimeError("bad banner", "Banner Error")));
        // A YailRuntimeError puts its error type in the title instead.
        assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
        alertShown("Banner Error", "bad banner").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The End Application button is expected to finish the screen; idling first runs anything
        // the click posted.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // sentErrors is static and shared, so only the two entries added here are compared; a null
        // error is passed on as null, not as text.
        int sent = RetValManager.sentErrors.size();
        screen.send$Mnerror.apply1("lost connection");
        screen.send$Mnerror.apply1(null);
        assertEquals(Arrays.asList("lost connection", null), RetValManager.sentErrors.subList(sent, sent + 2));
    }

    @Test
    public void runsTheFormProceduresThroughTheirModuleMethods() throws Throwable {
        Cancelled screen = start();
        screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("station"), "NDLS");
        assertEquals("NDLS", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("station")));
        // An unbound name gives #f by default, or the second argument when one is given.
        assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("unbound")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "none"));
        // lookup-handler is expected to return the very procedure the screen holds for that
        // component and event.
        assertSame(screen.AdMob_Banner1$AdLoaded, screen.lookup$Mnhandler.apply2("AdMob_Banner1", "AdLoaded"));

        screen.AdMob_Banner1.Visible(false);
        // Through the procedure the boolean result comes back boxed, as Boolean.TRUE.
        assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
        assertEquals(View.VISIBLE, bannerView(screen).getVisibility());

        // process-exception shows the same alert, titled by the error's type.
        screen.process$Mnexception.apply1(new YailRuntimeError("gone", "Test Error"));
        alertShown("Test Error", "gone");

        // Wrong-typed arguments raise WrongType naming the position, the value and the procedure:
        // a string where a symbol belongs is argument 1, and a non-array argument list is argument
        // 4.
        WrongType notASymbol = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("station"));
        assertTrue(notASymbol.getMessage().contains("argument 1 (station) to lookup-in-form-environment"));
        WrongType notArguments = assertThrows(WrongType.class,
            () -> screen.dispatchEvent.apply4(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", "none"));
        assertTrue(notArguments.getMessage().contains("argument 4 (none) to dispatchEvent"));
    }

    @Test
    public void joinsSymbolNamesIntoOneInternedSymbol() throws Throwable {
        // The names are joined in order and interned, so a and b give the same object as
        // symbol("ab"), and AdMob_Banner1, $ and AdLoaded give the name a handler is stored under.
        assertSame(symbol("ab"), Cancelled.symbolAppend(new Object[] {symbol("a"), symbol("b")}));
        assertSame(symbol("AdMob_Banner1$AdLoaded"), Cancelled.symbolAppend(new Object[] {symbol("AdMob_Banner1"), symbol("$"), symbol("AdLoaded")}));
    }

    @Test
    public void appliesANewFormBodyToTheLiveScreen() throws Throwable {
        Cancelled live = start();
        ThunkableAdMobBanner oldBanner = live.AdMob_Banner1;
        live.Title("Old");
        // With the REPL flag on and the live screen as the current form, running a new body
        // applies its definitions to the live screen rather than to itself.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        runtime.$Stthis$Mnform$St = live;
        try {
            Cancelled body = new Cancelled();
            // run() rebuilds the form's contents into the live screen: its title is set back, the
            // handler and components are bound afresh, and new views are added after the old ones.
            body.run();
            assertEquals("Cancelled", live.getTitle().toString());
            assertSame(body.AdMob_Banner1$AdLoaded, live.lookupInFormEnvironment(symbol("AdMob_Banner1$AdLoaded")));
            ThunkableAdMobBanner banner = (ThunkableAdMobBanner) live.lookupInFormEnvironment(symbol("AdMob_Banner1"));
            assertNotSame(oldBanner, banner);
            assertEquals("ca-app-pub-0000000000000000/0000000000", banner.AdUnitID());
            // Title bar, old arrangement and old web view, then a new arrangement and a new web
            // view, so the new banner sits under child 3.
            assertEquals(5, root(live).getChildCount());

            View newBannerView = ((ViewGroup) ((ViewGroup) root(live).getChildAt(3)).getChildAt(0)).getChildAt(0);
            // A new banner view starts gone until its AdLoaded arrives.
            assertEquals(View.GONE, newBannerView.getVisibility());
            assertTrue(EventDispatcher.dispatchEvent(banner, "AdLoaded"));
            assertEquals(View.VISIBLE, newBannerView.getVisibility());
        } finally {
            // The flag is static and would otherwise leave later tests in REPL mode; the current
            // form is left as set.
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }
}
