// Stands in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the current form, and
// setting properties and calling methods of its components by name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Symbol;
import java.lang.reflect.Method;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    /** On when the live-development host runs the forms. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    /** The current form. */
    public static Object $Stthis$Mnform$St;
    private static boolean setUp;

    /** Sets up the globals, once. */
    @Override
    public void run() {
        if (!setUp) {
            setUp = true;
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) throws Throwable {
        return call(component, propertyName, new Object[] {value}, new Object[] {type});
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object argumentList, Object typeList) throws Throwable {
        return call(componentName, methodName, toArray(argumentList), toArray(typeList));
    }

    /** Makes the component in its container, binds it in the current form and initializes it. */
    public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object initThunk) throws Throwable {
        Form form = (Form) $Stthis$Mnform$St;
        Object component = Invoke.make.apply2(typeName, form.lookupInFormEnvironment((Symbol) containerName));
        form.addToFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk);
        form.callInitialize(component);
        return component;
    }

    public static void addToCurrentFormEnvironment(Object name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment((Symbol) name, value);
    }

    private static Object[] toArray(Object list) {
        ArrayList<Object> elements = new ArrayList<>();
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
            elements.add(((Pair) rest).getCar());
        return elements.toArray();
    }

    /** Calls the component's public method of that name with the arguments coerced to their types. */
    private static Object call(Object component, Object methodName, Object[] args, Object[] types) throws Throwable {
        Object target = component instanceof Symbol ? ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component) : component;
        if (target == null || target == Boolean.FALSE)
            throw new YailRuntimeError("Unknown component " + component, "Component Error");
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName.toString()) || method.getParameterCount() != args.length)
                continue;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = coerce(args[i], i < types.length ? types[i].toString() : "any", method.getParameterTypes()[i]);
                if (values[i] == null)
                    throw new YailRuntimeError("Cannot give " + args[i] + " to " + methodName + " of " + component, "Component Error");
            }
            return Invoke.call(method, target, values);
        }
        throw new YailRuntimeError("Unknown property or method " + methodName + " of " + component, "Component Error");
    }

    /** The value as the YAIL type, then as the parameter's type; null where it can't be. */
    private static Object coerce(Object value, String type, Class<?> parameter) {
        // Text such as "5" fails the number check in this stub, while App Inventor's runtime
        // coerces numeric text to a number, and it also turns numbers into text where text is
        // wanted.
        boolean fits = type.equals("text") ? value instanceof CharSequence
            : type.equals("number") ? value instanceof Number
            : type.equals("boolean") ? value instanceof Boolean : value != null;
        if (!fits)
            return null;
        if (parameter == int.class)
            return value instanceof Number ? (Object) ((Number) value).intValue() : null;
        if (parameter == boolean.class)
            return value instanceof Boolean ? value : null;
        if (parameter == String.class)
            return value.toString();
        return parameter.isInstance(value) ? value : null;
    }
}
