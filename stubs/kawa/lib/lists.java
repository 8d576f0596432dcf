// Stands in for Kawa's runtime (kawa.lib.lists): list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new Nth("car", 0);
    public static final Procedure cadr = new Nth("cadr", 1);
    public static final Procedure caddr = new Nth("caddr", 2);
    public static final Procedure cadddr = new Nth("cadddr", 3);
    public static final Procedure cdr = new Procedure("cdr") {
        @Override
        public Object applyN(Object[] args) {
            return ((Pair) args[0]).getCdr();
        }
    };

    /** The element at a fixed index of the list it is applied to. */
    private static final class Nth extends Procedure {
        private final int index;

        Nth(String name, int index) {
            super(name);
            this.index = index;
        }

        @Override
        public Object applyN(Object[] args) {
            Object list = args[0];
            for (int i = 0; i < index; i++)
                list = ((Pair) list).getCdr();
            return ((Pair) list).getCar();
        }
    }

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the elements in reverse order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr())
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        return reversed;
    }
}
