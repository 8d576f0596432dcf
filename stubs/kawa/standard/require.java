// Stands in for Kawa's runtime (kawa.standard.require): finds a module's instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The module registered for the class, else a new one made with its no-argument constructor. */
    public static Object find(String className) throws ReflectiveOperationException {
        Object module = ModuleInfo.find(className);
        if (module == null) {
            module = Class.forName(className).getConstructor().newInstance();
            ModuleInfo.register(module);
        }
        return module;
    }
}
