// Stands in for Kawa's runtime (gnu.lists.LList): a Scheme list, Empty or a chain of Pairs.
package gnu.lists;

public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    /** The elements of the array from start on, as a list. */
    public static LList makeList(Object[] elements, int start) {
        LList list = Empty;
        for (int i = elements.length - 1; i >= start; i--)
            list = new Pair(elements[i], list);
        return list;
    }

    public static LList list2(Object first, Object second) {
        return new Pair(first, new Pair(second, Empty));
    }

    public static LList list4(Object first, Object second, Object third, Object fourth) {
        return new Pair(first, new Pair(second, new Pair(third, new Pair(fourth, Empty))));
    }

    /** Reverses the list by relinking its pairs, and gives the new head. */
    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }
}
