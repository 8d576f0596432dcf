/*
 * Builds an App Inventor screen that holds a horizontal scroll arrangement with an ad banner
 * inside it, plus a web viewer, and handles the screen's Initialize and the banner's AdLoaded
 * events. run walks the screen body. In REPL mode it creates components, sets properties and
 * registers events at once; otherwise it queues them on four LList fields. $define calls run and
 * then drains those queues in the order they were filled: events are registered, globals bound,
 * the deferred form setup forced, and components created, configured and initialized. Later events
 * reach dispatchEvent, which finds their handler in form$Mnenvironment by component and event
 * name.
 */
package com.lanvilio.android.manojgupta2dartist.indian_railways_mkg;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalScrollArrangement;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Implements Runnable so that run() can execute the screen body with its output discarded;
 * $define, an override from Form, drives the whole build.
 */
public class Cancelled extends Form implements Runnable
{
    /**
     * Static handle to the screen: run sets it to null and $define sets it to this only after run
     * has returned or its Exception has been reported, so it is null while the body runs.
     */
    public static Cancelled Cancelled;
    /**
     * Uses FALSE as the default, so an unbound symbol, or an environment that run has not yet
     * created, yields Boolean.FALSE rather than null.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Symbols naming the runtime procedures; the constructor passes each one as the name of the
     * matching ModuleMethod.
     */
    static final public SimpleSymbol lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
    static public final SimpleSymbol dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
    static public final SimpleSymbol sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
    static public final SimpleSymbol addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
    static public final SimpleSymbol addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
    static public final SimpleSymbol addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
    static public final SimpleSymbol addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
    static public final SimpleSymbol addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
    static public final SimpleSymbol isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
    static public final SimpleSymbol lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
    static public final SimpleSymbol addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
    /**
     * Maps symbols to this screen's components, its event handlers and the screen itself;
     * dispatchEvent and the component loop in $define resolve names here.
     */
    public Environment form$Mnenvironment;
    static public final SimpleSymbol androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
    /**
     * Holds global variable values; $define fills it by calling each queued thunk from
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * These four queues grow by consing onto the front, so they hold entries newest first; $define
     * reverses each one before use so entries run in the order they were added.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public Symbol form$Mnname$Mnsymbol;

    /**
     * Procedure objects that let Scheme code call this form's methods; each carries a selector,
     * set in the constructor, that CancelledFrame switches on.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Cancelled$Initialize;
    public final ModuleMethod AdMob_Banner1$AdLoaded;
    /**
     * The body is empty, so the messages passed here have no effect, though callers such as
     * addToFormEnvironment still format their text before calling.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Requires run to have created form$Mnenvironment before the first call, which run ensures by
     * making it before any add.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
        form$Mnenvironment.put(symbol, value);
    }

    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        // Returns defaultValue when run has not yet created the environment, as well as when the
        // symbol is unbound.
        return form$Mnenvironment != null && form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Requires form$Mnenvironment to exist; unlike the two-argument lookup, it does not test the
     * environment for null first.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    // Converts each symbol to a string, appends them and interns the result.
    public static SimpleSymbol symbolAppend(Object [] symbols) throws Throwable {
        // Names are gathered onto the front of a list and reversed once at the end: for symbols
        // Foo and Bar the list becomes (Bar Foo), is reversed to (Foo Bar), and string-append
        // yields the symbol FooBar.
        LList names = LList.Empty;
        Object rest = LList.makeList(symbols, 0);
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }

    /**
     * Same shape as addToFormEnvironment, but it targets global$Mnvar$Mnenvironment; $define calls
     * it with each global's computed value.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Queues a (component . event) pair; $define reads the car as the component name and the cdr
     * as the event name when it registers for delegation.
     */
    public void addToEvents(Object component, Object event) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
    }

    /**
     * Queues a four-element list (container type name init); $define reads these back as car,
     * cadr, caddr and cadddr, and init may be FALSE to skip property setup.
     */
    public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), components$Mnto$Mncreate);
    }

    /**
     * Queues (name thunk); $define later calls the thunk and binds its result under name.
     */
    public void addToGlobalVars(Object name, Object thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a thunk or promise that $define forces after globals are bound and before any
     * component is created; run uses it to defer the form-property setup.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // Passes the error's text on, or null when error is null.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object exception) {
        try {
            // Reads the message by calling getMessage by name on the exception. A YailRuntimeError
            // supplies its own error type and all others are labelled Runtime Error; the alert
            // offers End Application.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, Cancelled.getMessageSymbol));
            String messageAsString = message == null ? null : message.toString();
            String errorType = (exception instanceof YailRuntimeError) ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error";
            RuntimeErrorAlert.alert(this, messageAsString, errorType, "End Application");
        } catch (Throwable throwable) {
            // Any failure while building the alert is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object [] args) {
        // Result is true only when a handler was found and ran without throwing; a name bound to
        // some other object is ignored, and false is returned without unregistering.
        boolean result = false;
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // The test is by identity, so the event is handled only if the bound object is this
            // exact component instance.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object eventHandler = lookupHandler(componentName, eventName);
                try {
                    // The event's arguments become a Scheme list applied to the handler, so the
                    // handler must take as many parameters as the event supplies; anything it
                    // throws is logged and shown through processException, and result stays false.
                    Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
                    result = true; 
                } catch (Throwable throwable) {
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                }
            }
        } else {
            // The component name is no longer bound, so stop delegating its events
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return result;
    }
    
    /**
     * Looks up component-event handler
     *
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        // Builds the full event name from the two parts, turning either into null when absent, and
        // looks it up with FALSE as the default; run binds handlers under names such as
        // Cancelled$Initialize and AdMob_Banner1$AdLoaded, and this name must match them for
        // dispatch to find a handler.
        String fullName = EventDispatcher.makeFullEventName((componentName == null)? null : componentName.toString(), (eventName == null)? null : eventName.toString());
        return lookupInFormEnvironment(misc.string$To$Symbol(fullName));
    }
    static final public SimpleSymbol getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
    // The name of this form.
    static final public SimpleSymbol formNameSymbol = (SimpleSymbol) new SimpleSymbol("Cancelled").readResolve();
    /**
     * Set to FALSE at the start of run.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Body of the *the-null-value* global; $define binds that symbol to the null this returns.
     */
    static Object returnNull() {
        
        return null;
        
    }
    
    /**
     * Deferred twin of the REPL block at the start of run: run wraps it in a Promise through
     * setFormPropertiesThunk, and $define forces it. Each call gives the property, its value and
     * the type the runtime coerces it to, and the result of the last set is returned.
     */
    static Object setFormProperties() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.appNameSymbol, "All_Railway_Services_2018", Cancelled.textSymbol);
        runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.backgroundColorSymbol, Cancelled.backgroundColor, Cancelled.numberSymbol);
        runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.screenOrientationSymbol, "portrait", Cancelled.textSymbol);
        runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.sizingSymbol, "Responsive", Cancelled.textSymbol);
        runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.titleSymbol, "Cancelled", Cancelled.textSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.titleVisibleSymbol, Boolean.FALSE, Cancelled.booleanSymbol));
    }
    
    static public final SimpleSymbol initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
    static public final SimpleSymbol cancelledInitializeSymbol = (SimpleSymbol) new SimpleSymbol("Cancelled$Initialize").readResolve();
    static final public SimpleSymbol loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
    static final public SimpleSymbol adBannerComponentSymbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
    static final public SimpleSymbol booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
    static final public SimpleSymbol titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
    static final public SimpleSymbol titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
    static final public SimpleSymbol sizingSymbol = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
    static final public SimpleSymbol screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
    static final public SimpleSymbol numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
    /**
     * Passed as the number-typed value of BackgroundColor on both form-property paths.
     */
    static final public IntNum backgroundColor = IntNum.make(new int[] {-16537100, 0});
    static final public SimpleSymbol backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
    static final public SimpleSymbol textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
    static final public SimpleSymbol appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
    static final public SimpleSymbol nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
    /**
     * Handler for the screen's Initialize event. It makes this the runtime's current form, then
     * calls LoadAd on the banner with empty argument and type lists.
     */
    public Object Cancelled$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(Cancelled.adBannerComponentSymbol, Cancelled.loadAdSymbol, LList.Empty, LList.Empty);
    }
    
    /**
     * Handler bound under AdMob_Banner1$AdLoaded; when that event is dispatched it sets the
     * banner's Visible to true, coerced as a boolean.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable
    {
        runtime.setThisForm();
        return (runtime.setAndCoerceProperty$Ex(Cancelled.adBannerComponentSymbol, Cancelled.adBannerVisibleSymbol, Boolean.TRUE, Cancelled.booleanSymbol));
    }
    
    static final public SimpleSymbol scrollArrangementComponentSymbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Scroll_Arrange1").readResolve();
    
    /**
     * Component fields start as null in run, and $define assigns them by name through SlotSet, so
     * each field name must equal its component's symbol name.
     */
    public HorizontalScrollArrangement Horizontal_Scroll_Arrange1;
    
    static public final SimpleSymbol alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
    static final public IntNum one = IntNum.make(1);
    
    static final public SimpleSymbol widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
    static final public IntNum negativeTwo = IntNum.make(-2);
    
    public ThunkableAdMobBanner AdMob_Banner1;
    
    static final public SimpleSymbol adBannerTestModeSymbol = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
    static final public SimpleSymbol adBannerAdUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
    
    static final public SimpleSymbol adBannerAdLoadedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
    static final public SimpleSymbol adBannerAdLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
    
    static final public SimpleSymbol adBannerVisibleSymbol = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
    
    public WebViewer Web_Viewer1;
    
    static final public SimpleSymbol webViewerZoomDisplaySymbol = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
    static final public SimpleSymbol webViewerHomeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
    static final public SimpleSymbol webViewerComponentSymbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
    /**
     * Type names that $define hands to Invoke.make to construct the component; the REPL and queued
     * paths each take their own copy.
     */
    static final public FString webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
    static final public FString queuedWebViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
    /**
     * Used on the REPL path; setQueuedScrollArrangementProperties is its twin, and both must
     * stay identical.
     */
    static Object setScrollArrangementProperties() throws Throwable
    {
        // Sets horizontal alignment and width as number-typed properties, passing the values
        // through to the runtime unchanged.
        runtime.setAndCoerceProperty$Ex(Cancelled.scrollArrangementComponentSymbol, Cancelled.alignHorizontalSymbol, Cancelled.one, Cancelled.numberSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.scrollArrangementComponentSymbol, Cancelled.widthSymbol, Cancelled.negativeTwo, Cancelled.numberSymbol));
    }
    
    /**
     * REPL-path initializer for Web_Viewer1; setQueuedWebViewerProperties is its twin and must
     * match it.
     */
    static Object setWebViewerProperties() throws Throwable
    {
        // Sets the viewer's home page and turns its zoom display off.
        runtime.setAndCoerceProperty$Ex(Cancelled.webViewerComponentSymbol, Cancelled.webViewerHomeUrlSymbol, "https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=EC", Cancelled.textSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.webViewerComponentSymbol, Cancelled.webViewerZoomDisplaySymbol, Boolean.FALSE, Cancelled.booleanSymbol));
    }
    
    /**
     * REPL-path initializer; setQueuedAdBannerProperties is its twin with identical settings.
     */
    static Object setAdBannerProperties() throws Throwable
    {
        // Sets the banner's ad unit ID and turns test mode off.
        runtime.setAndCoerceProperty$Ex(Cancelled.adBannerComponentSymbol, Cancelled.adBannerAdUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", Cancelled.textSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.adBannerComponentSymbol, Cancelled.adBannerTestModeSymbol, Boolean.FALSE, Cancelled.booleanSymbol));
    }
    
    static final public FString scrollArrangementTypeName = new FString("com.google.appinventor.components.runtime.HorizontalScrollArrangement");
    static final public FString queuedScrollArrangementTypeName = new FString("com.google.appinventor.components.runtime.HorizontalScrollArrangement");
    static final public FString adBannerTypeName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
    static final public FString queuedAdBannerTypeName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
    /**
     * Static thunk slots filled in by the constructor; each new instance replaces them with
     * ModuleMethods on its own frame.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod scrollArrangementThunk = null;
    static ModuleMethod queuedScrollArrangementThunk = null;
    static ModuleMethod webViewerThunk = null;
    static ModuleMethod queuedWebViewerThunk = null;
    static Object setQueuedAdBannerProperties() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(Cancelled.adBannerComponentSymbol, Cancelled.adBannerAdUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", Cancelled.textSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.adBannerComponentSymbol, Cancelled.adBannerTestModeSymbol, Boolean.FALSE, Cancelled.booleanSymbol));
    }
    
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod adBannerThunk = null;
    static ModuleMethod queuedAdBannerThunk = null;
    static Object setQueuedScrollArrangementProperties() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(Cancelled.scrollArrangementComponentSymbol, Cancelled.alignHorizontalSymbol, Cancelled.one, Cancelled.numberSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.scrollArrangementComponentSymbol, Cancelled.widthSymbol, Cancelled.negativeTwo, Cancelled.numberSymbol));
    }
    
    static Object setQueuedWebViewerProperties() throws Throwable
    {
        runtime.setAndCoerceProperty$Ex(Cancelled.webViewerComponentSymbol, Cancelled.webViewerHomeUrlSymbol, "https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=EC", Cancelled.textSymbol);
        return (runtime.setAndCoerceProperty$Ex(Cancelled.webViewerComponentSymbol, Cancelled.webViewerZoomDisplaySymbol, Boolean.FALSE, Cancelled.booleanSymbol));
    }
    
    public Cancelled()
    {
        // Each ModuleMethod gets a selector that CancelledFrame's apply and match switches use to
        // route calls back here, so a selector and its case must change together. The frame's form
        // link is set before any method is built on the frame.
        ModuleInfo.register(this);
        CancelledFrame liftedFrame = new CancelledFrame();
        liftedFrame.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(liftedFrame, 1, Cancelled.androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(liftedFrame, 2, Cancelled.addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(liftedFrame, 3, Cancelled.lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(liftedFrame, 5, Cancelled.isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(liftedFrame, 6, Cancelled.addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(liftedFrame, 7, Cancelled.addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(liftedFrame, 8, Cancelled.addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(liftedFrame, 9, Cancelled.addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(liftedFrame, 10, Cancelled.addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(liftedFrame, 11, Cancelled.sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(liftedFrame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(liftedFrame, 13, Cancelled.dispatchEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(liftedFrame, 14, Cancelled.lookupHandlerSymbol, 8194);
        // Thunks with a null name back global values and property setup rather than named
        // procedures.
        Cancelled.nullValueThunk = new ModuleMethod(liftedFrame, 15, null, 0);
        Cancelled.nullValueThunk.setProperty("source-location", "/tmp/runtime6795667546064139998.scm:552");
        this.$define = new ModuleMethod(liftedFrame, 16, "$define", 0);
        Cancelled.setFormPropertiesThunk = new ModuleMethod(liftedFrame, 17, null, 0);
        this.Cancelled$Initialize = new ModuleMethod(liftedFrame, 18, Cancelled.cancelledInitializeSymbol, 0);
        Cancelled.scrollArrangementThunk = new ModuleMethod(liftedFrame, 19, null, 0);
        Cancelled.queuedScrollArrangementThunk = new ModuleMethod(liftedFrame, 20, null, 0);
        Cancelled.adBannerThunk = new ModuleMethod(liftedFrame, 21, null, 0);
        Cancelled.queuedAdBannerThunk = new ModuleMethod(liftedFrame, 22, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(liftedFrame, 23, Cancelled.adBannerAdLoadedSymbol, 0);
        Cancelled.webViewerThunk = new ModuleMethod(liftedFrame, 24, null, 0);
        Cancelled.queuedWebViewerThunk = new ModuleMethod(liftedFrame, 25, null, 0);
    }
    
    // Runs the form body; in the REPL settings and handlers apply at once,
    // otherwise they are queued and applied by $define.
    public final void run(CallContext ctx) throws Throwable
    {
        // The REPL branches write their values to this consumer, which run() replaces with a void
        // one.
        Consumer result = ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments must exist before any add call below, and the four queues are reset to
        // empty so that each run starts from empty queues.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Cancelled.formNameSymbol));
        // The global environment is named after the form with -global-vars appended, giving
        // Cancelled-global-vars.
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(Cancelled.formNameSymbol), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName.toString());
        Cancelled = null;
        this.form$Mnname$Mnsymbol = Cancelled.formNameSymbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // The test is by identity, so any value other than the FALSE instance counts as REPL mode.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
        {
            runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.appNameSymbol, "All_Railway_Services_2018", Cancelled.textSymbol);
            runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.backgroundColorSymbol, Cancelled.backgroundColor, Cancelled.numberSymbol);
            runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.screenOrientationSymbol, "portrait", Cancelled.textSymbol);
            runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.sizingSymbol, "Responsive", Cancelled.textSymbol);
            runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.titleSymbol, "Cancelled", Cancelled.textSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(Cancelled.formNameSymbol, Cancelled.titleVisibleSymbol, Boolean.FALSE, Cancelled.booleanSymbol), result);
        }
        else
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        // Binds the Initialize handler under Cancelled$Initialize: in the runtime's current form
        // environment in the REPL, or in this form's own environment otherwise.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(Cancelled.cancelledInitializeSymbol, Cancelled$Initialize);
        else
            addToFormEnvironment(Cancelled.cancelledInitializeSymbol, Cancelled$Initialize);
        // The REPL registers for delegation at once; otherwise the queued pair is registered by
        // $define after run returns.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            EventDispatcher.registerEventForDelegation(((HandlesEventDispatching) runtime.$Stthis$Mnform$St), "Cancelled", "Initialize");
        else
            addToEvents(Cancelled.formNameSymbol, Cancelled.initializeSymbol);
        this.Horizontal_Scroll_Arrange1 = null;
        // The scroll arrangement is queued before the banner that sits inside it. Since $define
        // creates components in queue order, the arrangement is already in form$Mnenvironment when
        // the banner looks up its container.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            Values.writeValues(runtime.addComponentWithinRepl(Cancelled.formNameSymbol, Cancelled.scrollArrangementTypeName, Cancelled.scrollArrangementComponentSymbol, scrollArrangementThunk), result);
        else
            addToComponents(Cancelled.formNameSymbol, Cancelled.queuedScrollArrangementTypeName, Cancelled.scrollArrangementComponentSymbol, queuedScrollArrangementThunk);
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            Values.writeValues(runtime.addComponentWithinRepl(Cancelled.scrollArrangementComponentSymbol, Cancelled.adBannerTypeName, Cancelled.adBannerComponentSymbol, adBannerThunk), result);
        else
            addToComponents(Cancelled.scrollArrangementComponentSymbol, Cancelled.queuedAdBannerTypeName, Cancelled.adBannerComponentSymbol, queuedAdBannerThunk);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(Cancelled.adBannerAdLoadedSymbol, AdMob_Banner1$AdLoaded);
        else
            addToFormEnvironment(Cancelled.adBannerAdLoadedSymbol, AdMob_Banner1$AdLoaded);
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            EventDispatcher.registerEventForDelegation(((HandlesEventDispatching) runtime.$Stthis$Mnform$St), "AdMob_Banner1", "AdLoaded");
        else
            addToEvents(Cancelled.adBannerComponentSymbol, Cancelled.adBannerAdLoadedHandlerSymbol);
        this.Web_Viewer1 = null;
        // The web viewer's container is the form itself rather than the scroll arrangement.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            Values.writeValues(runtime.addComponentWithinRepl(Cancelled.formNameSymbol, Cancelled.webViewerTypeName, Cancelled.webViewerComponentSymbol, webViewerThunk), result);
        else
            addToComponents(Cancelled.formNameSymbol, Cancelled.queuedWebViewerTypeName, Cancelled.webViewerComponentSymbol, queuedWebViewerThunk);
        // Called last, after every component and event has been added or queued.
        runtime.initRuntime();
    }
    
    @Override
    public void $define()
    {
        try
        {
            // Makes Scheme the default language before run evaluates the screen body.
            Language.setDefaults(Scheme.getInstance());
            try
            {
                // An Exception from run is reported but does not stop $define, so whatever was
                // queued before the failure is still processed.
                run();
            }
            catch (Exception exception)
            {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Cancelled = this;
            // The form binds itself under its own name, so components whose container is Cancelled
            // resolve to this in the creation loop.
            addToFormEnvironment(Cancelled.formNameSymbol, this);
            for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr())
            {
                Object eventInfo = ((Pair) rest).getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            try
            {
                // Consed on last, so after reversing, the null-value global is bound after any
                // others.
                addToGlobalVars(Cancelled.nullValueSymbol, nullValueThunk);
                for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr())
                {
                    Object varVal = ((Pair) rest).getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Deferred thunks such as the form-property Promise run here, before any component
                // exists, so the screen's own properties are set first.
                for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr())
                {
                    misc.force(((Pair) rest).getCar());
                }
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                // Create each component inside its container and bind it to its field
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr())
                {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Object componentContainer = lookupInFormEnvironment((Symbol) containerName);
                    // Constructs the named type with the container as its argument; for the
                    // banner, the container is the scroll arrangement made earlier in this same
                    // loop.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // The object goes into the same-named field and into form$Mnenvironment, and
                    // that binding is what dispatchEvent later compares event sources against.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                // Apply the designer properties of each component
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr())
                {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a component with no designer properties to apply.
                    if (initThunk != Boolean.FALSE)
                        Scheme.applyToArgs.apply1(initThunk);
                }
                // Third pass: Initialize runs only after every component exists and has its
                // properties applied.
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = ((Pair) rest).getCdr())
                {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            }
            catch (YailRuntimeError exception)
            {
                // A YailRuntimeError in these passes is shown through processException and skips
                // the remaining steps; other failures reach the outer catch and are rethrown.
                processException(exception);
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }
    
    // Runs the form body with its output discarded, then restores the consumer.
    @Override
    public void run()
    {
        // Swapping in VoidConsumer discards the values the REPL branches write; runCleanup then
        // gets the saved consumer and the caught error, which is null on success.
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try
        {
            run(context);
            error = null;
        }
        catch (Throwable throwable)
        {
            error = throwable;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }
    
    /**
     * Casting to the inferred T lets a checked exception leave methods that do not declare it;
     * callers write throw sneakyThrow(t) so the compiler treats the path as ended, and the return
     * is never reached.
     */
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw(T) ex;
    }
    
}
