// Stands in for Kawa's runtime (gnu.expr.ModuleInfo): the module instances, by class name.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    private static final ConcurrentHashMap<String, Object> modules = new ConcurrentHashMap<>();

    public static void register(Object module) {
        modules.put(module.getClass().getName(), module);
    }

    /** The module registered for that class name, or null. */
    public static Object find(String className) {
        return modules.get(className);
    }
}
