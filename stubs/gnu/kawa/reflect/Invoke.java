// Stands in for Kawa's runtime (gnu.kawa.reflect.Invoke): (make type arguments...) builds an
// instance with the public constructor that takes the arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    public static final Procedure make = new Procedure("make") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
            Object[] arguments = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors())
                if (accepts(constructor.getParameterTypes(), arguments))
                    return call(constructor, null, arguments);
            throw new IllegalArgumentException("no constructor of " + type.getName() + " takes " + Arrays.toString(arguments));
        }
    };

    /** Whether arguments of these values can be passed as parameters of these types. */
    public static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (types[i].isPrimitive() ? args[i] == null : args[i] != null && !types[i].isInstance(args[i]))
                return false;
        return true;
    }

    /** Calls the method or constructor, throwing what it throws. */
    public static Object call(Executable executable, Object target, Object[] args) throws Throwable {
        try {
            return executable instanceof Method ? ((Method) executable).invoke(target, args) : ((Constructor<?>) executable).newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
