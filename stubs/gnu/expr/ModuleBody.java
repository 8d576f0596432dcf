// Stands in for Kawa's runtime (gnu.expr.ModuleBody): the code behind a module's ModuleMethods. A
// matchN method accepts a call (arguments in the CallContext, pc = N, answer 0) or refuses it with a
// code; the defaults refuse every call as a wrong number of arguments.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** Refuses a call as having the wrong number of arguments. */
    public static final int WRONG_COUNT = 0xFFF10000;
    /** Refuses a call for the argument at the position in the low 16 bits. */
    public static final int WRONG_TYPE = 0xFFF40000;

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw wrongCount(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw wrongCount(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw wrongCount(proc, 2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw wrongCount(proc, 4);
    }

    public int match0(ModuleMethod proc, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return WRONG_COUNT;
    }

    static IllegalArgumentException wrongCount(ModuleMethod proc, int count) {
        return new IllegalArgumentException("call to " + proc.getName() + " has the wrong number of arguments (" + count + ")");
    }

    /** Puts the saved consumer back, then rethrows the body's error, if any, unchecked. */
    public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
        ctx.consumer = saved;
        if (error != null)
            ModuleBody.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
