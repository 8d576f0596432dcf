// Stands in for Kawa's runtime (gnu.expr.Language): the language whose rules calls follow.
package gnu.expr;

public abstract class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
