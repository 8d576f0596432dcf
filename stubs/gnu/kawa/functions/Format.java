// Stands in for Kawa's runtime (gnu.kawa.functions.Format): format strings with the ~A directive.
package gnu.kawa.functions;

public class Format {
    /** Writes the format, with each ~A replaced by the next argument's display form. */
    public static String formatToString(int column, Object... formatAndArguments) {
        String format = formatAndArguments[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                out.append(formatAndArguments[next++]);
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
