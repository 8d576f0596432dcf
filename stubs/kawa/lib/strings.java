// Stands in for Kawa's runtime (kawa.lib.strings): string-append.
package kawa.lib;

import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings {
    /** string-append for any number of arguments. */
    public static final ModuleMethod string$Mnappend = new ModuleMethod(null, 0, "string-append", -4096) {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    public static FString stringAppend(Object... parts) {
        StringBuilder joined = new StringBuilder();
        for (Object part : parts)
            joined.append(part);
        return new FString(joined.toString());
    }
}
