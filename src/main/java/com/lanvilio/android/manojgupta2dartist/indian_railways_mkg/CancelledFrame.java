/*
 * Routes calls on the form's ModuleMethods back to the Cancelled instance held in form, choosing
 * the target by the selector each method was given in the Cancelled constructor and by argument
 * count. Each matchN checks the argument types, stores the arguments in the CallContext with pc
 * set to their count and returns 0, or returns a negative code to reject the call; applyN for the
 * same count then casts and invokes. Cases with no result return Values.empty, and unknown
 * selectors fall through to ModuleBody.
 */
package com.lanvilio.android.manojgupta2dartist.indian_railways_mkg;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class CancelledFrame extends ModuleBody
{
    /**
     * Set by the Cancelled constructor right after it creates the frame; every case dereferences
     * it.
     */
    Cancelled form;
    
    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
    {
        // Cases must match the selectors given in the Cancelled constructor; a selector with no
        // case here goes to the ModuleBody default.
        switch (proc.selector)
        {
            case 1:
                this.form.androidLogForm(arg1);
                break;
            // The one-argument lookup uses the form's FALSE default; selector 3 also appears in
            // apply2, where the caller supplies the default.
            case 3:
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException cce)
                {
                    // WrongType names the procedure and the 1-based position of the bad argument,
                    // here the first.
                    throw new WrongType(cce, "lookup-in-form-environment", 1, arg1);
                }
                return this.form.lookupInFormEnvironment(symbol);
            case 5:
                Symbol symbol2;
                try
                {
                    symbol2 = (Symbol) arg1;
                }
                catch (ClassCastException cce)
                {
                    throw new WrongType(cce, "is-bound-in-form-environment", 1, arg1);
                }
                // Boxes the boolean as the shared Boolean constants for the Scheme caller.
                return this.form.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
            case 10:
                this.form.addToFormDoAfterCreation(arg1);
                break;
            case 11:
                this.form.sendError(arg1);
                break;
            // processException takes any Object, but match1 admits only a Throwable for this
            // selector.
            case 12:
                this.form.processException(arg1);
                break;
            default:
                return super.apply1(proc, arg1);
        }
        // Reached only by the cases that break, which produce no value.
        return Values.empty;
    }
    
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
    {
        switch (proc.selector)
        {
            // On a match, the argument goes into value1, the proc is saved and pc records one
            // argument; returning 0 accepts the call.
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                // A non-Symbol is rejected here, before apply1's cast could fail.
                if (arg1 instanceof Symbol)
                {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
                else
                    return -786431;
            case 5:
                if (arg1 instanceof Symbol)
                {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
                else
                    return -786431;
            case 10:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                // Only a Throwable is accepted, so a plain message object cannot reach
                // processException through this path.
                if (arg1 instanceof Throwable)
                {
                    ctx.value1 = arg1;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
                else
                    return -786431;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }
    
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
    {
        switch (proc.selector)
        {
            // The binding target must be a Symbol; the bound value may be anything.
            case 2:
                Symbol symbol;
                try
                {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException cce)
                {
                    throw new WrongType(cce, "add-to-form-environment", 1, arg1);
                }
                this.form.addToFormEnvironment(symbol, arg2);
                break;
            case 3:
                Symbol symbol2;
                try
                {
                    symbol2 = (Symbol) arg1;
                }
                catch (ClassCastException cce)
                {
                    throw new WrongType(cce, "lookup-in-form-environment", 1, arg1);
                }
                return this.form.lookupInFormEnvironment(symbol2, arg2);
            case 6:
                Symbol symbol3;
                try
                {
                    symbol3 = (Symbol) arg1;
                }
                catch (ClassCastException cce)
                {
                    throw new WrongType(cce, "add-to-global-var-environment", 1, arg1);
                }
                this.form.addToGlobalVarEnvironment(symbol3, arg2);
                break;
            case 7:
                this.form.addToEvents(arg1, arg2);
                break;
            case 9:
                this.form.addToGlobalVars(arg1, arg2);
                break;
            // Both names are taken untyped and converted to strings by lookupHandler itself.
            case 14:
                return this.form.lookupHandler(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
        return Values.empty;
    }
    
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
    {
        // Selectors 2, 3 and 6 reject a non-Symbol first argument; 7, 9 and 14 accept any pair,
        // and pc records two arguments.
        switch (proc.selector)
        {
            case 2:
                if (!(arg1 instanceof Symbol))
                    return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 3:
                if (!(arg1 instanceof Symbol))
                    return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol))
                    return -786431;
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }
    
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
    {
        switch (proc.selector)
        {
            case 8:
                // Queues a component with no type checks here; the entry's types are used only
                // when $define processes it.
                this.form.addToComponents(arg1, arg2, arg3, arg4);
                break;
            case 13:
                // Each argument gets its own cast so that WrongType can name its 1-based position,
                // from the Component at 1 to the argument array at 4.
                Component component;
                try
                {
                    component = (Component) arg1;
                }
                catch (ClassCastException exception)
                {
                    throw new WrongType(exception, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try
                {
                    componentName = (String) arg2;
                }
                catch (ClassCastException exception2)
                {
                    throw new WrongType(exception2, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try
                {
                    eventName = (String) arg3;
                }
                catch (ClassCastException exception3)
                {
                    throw new WrongType(exception3, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try
                {
                    args = (Object[]) arg4;
                }
                catch (ClassCastException exception4)
                {
                    throw new WrongType(exception4, "dispatchEvent", 4, arg4);
                }
                // Boxes the handled flag as the shared Boolean constants.
                return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
        return Values.empty;
    }
    
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
    {
        switch (proc.selector)
        {
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 13:
                // Checks run in argument order and stop at the first failure, each code one
                // greater than the last: a non-String event name at position 3 gives -786429.
                // Slots filled before the failure are left set.
                if (!(arg1 instanceof Component))
                    return -786431;
                ctx.value1 = arg1;
                if (!(arg2 instanceof String))
                    return -786430;
                ctx.value2 = arg2;
                if (!(arg3 instanceof String))
                    return -786429;
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[]))
                    return -786428;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }
    
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable
    {
        switch (proc.selector)
        {
            case 15:
                // Body of *the-null-value*, so a null result is expected here.
                return Cancelled.returnNull();
            case 16:
                // Runs the whole screen build, including run and the queue passes.
                this.form.$define();
                break;
            case 17:
                // Each property thunk returns the result of its last property set.
                return Cancelled.setFormProperties();
            case 18:
                return this.form.Cancelled$Initialize();
            case 19:
                return Cancelled.setScrollArrangementProperties();
            case 20:
                return Cancelled.setQueuedScrollArrangementProperties();
            case 21:
                return Cancelled.setAdBannerProperties();
            case 22:
                return Cancelled.setQueuedAdBannerProperties();
            case 23:
                return this.form.AdMob_Banner1$AdLoaded();
            case 24:
                return Cancelled.setWebViewerProperties();
            case 25:
                return Cancelled.setQueuedWebViewerProperties();
            default:
                return super.apply0(proc);
        }
        return Values.empty;
    }
    
    @Override
    public int match0(ModuleMethod proc, CallContext ctx)
    {
        // With no arguments to check, every selector listed here is accepted unconditionally, and
        // pc 0 records the count.
        switch (proc.selector)
        {
            case 15:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 16:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 17:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            default:
                return super.match0(proc, ctx);
        }
    }
}
