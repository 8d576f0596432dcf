// Stands in for Kawa's runtime (gnu.kawa.functions.GetNamedPart): (object:name) as a procedure that
// calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import java.lang.reflect.Method;

/**
 * Takes the first public method that fits, in getMethods order; Kawa picks the most specific
 * overload.
 */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure("get-named-part") {
        @Override
        public Object applyN(Object[] args) {
            Object object = args[0];
            String name = args[1].toString();
            return new Procedure(name) {
                @Override
                public Object applyN(Object[] arguments) throws Throwable {
                    for (Method method : object.getClass().getMethods())
                        if (method.getName().equals(name) && Invoke.accepts(method.getParameterTypes(), arguments))
                            return Invoke.call(method, object, arguments);
                    throw new IllegalArgumentException("no method " + name + " of " + object.getClass().getName() + " takes these arguments");
                }
            };
        }
    };
}
