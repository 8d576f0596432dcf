// Stands in for Kawa's runtime (gnu.expr.ModuleMethod): a procedure of a module, numbered by its
// selector. Each call is checked by the module's matchN, then run by its applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;

    /** numArgs: the fewest arguments in its low 12 bits, the most above them (the frame's match methods check). */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name);
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0: code = module.match0(this, ctx); break;
            case 1: code = module.match1(this, args[0], ctx); break;
            case 2: code = module.match2(this, args[0], args[1], ctx); break;
            case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
            default: code = ModuleBody.WRONG_COUNT;
        }
        if ((code & 0xFFFF0000) == ModuleBody.WRONG_TYPE) {
            int position = code & 0xFFFF;
            throw new WrongType(null, getName(), position, args[position - 1]);
        }
        if (code != 0)
            throw ModuleBody.wrongCount(this, args.length);
        switch (ctx.pc) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, ctx.value1);
            case 2: return module.apply2(this, ctx.value1, ctx.value2);
            default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
