// Stands in for Kawa's runtime (kawa.standard.Scheme): the Scheme language and its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    public static Scheme getInstance() {
        return instance;
    }

    /** (apply proc list): the list's elements are the arguments. */
    public static final Procedure apply = new Procedure("apply") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            ArrayList<Object> arguments = new ArrayList<>();
            for (Object rest = args[1]; rest != LList.Empty; rest = ((Pair) rest).getCdr())
                arguments.add(((Pair) rest).getCar());
            return ((Procedure) args[0]).applyN(arguments.toArray());
        }
    };

    /** (applyToArgs proc arguments...). */
    public static final Procedure applyToArgs = new Procedure("applyToArgs") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };
}
