package app.util;

/**
 * Chains text pieces; each start method returns a StringBuilder holding its text.
 */
public class TextBuilder {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static String prefixSign(String prefix, String text) {
        return prefix + text;
    }

    public static String withExponent(String mantissa, int exponent) {
        return mantissa + exponent;
    }
}
