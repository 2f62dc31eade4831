/*
 * Lowercases text by English locale rules, turning null into an empty string; normalize also trims
 * surrounding whitespace.
 */
package app.text;

import java.util.Locale;

public final class StringNormalizer {
    public static String toLower(String value) {
        return value != null ? value.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String normalize(String value) {
        return toLower(value).trim();
    }
}
