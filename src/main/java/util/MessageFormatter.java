/*
 * Example: join("domain: ", "d", "detail") returns "domain: d"; a null text is appended as "null".
 */
package util;

/**
 * Joins an analytics detail prefix and its text. The key names the Bundle entry the text goes
 * under and is not part of the text.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String join(String prefix, String text, String key) {
        return prefix + text;
    }
}
