package com.evmedor.ifdive.utils;

/**
 * Keeps typed names to the characters a task or file name may hold: CJK ideographs, letters,
 * digits, the underscore and the punctuation !！，。~@., (the set InputDialog accepts).
 */
public final class InputFilterUtils {

    private static final String ALLOWED_PUNCTUATION = "_!！，。~@.,";

    private InputFilterUtils() {
    }

    /**
     * Returns input without the characters outside that set; "a b/c" gives "abc".
     */
    public static String filterInput(String input) {
        StringBuilder out = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (c >= '\u4e00' && c <= '\u9fa5') || ALLOWED_PUNCTUATION.indexOf(c) >= 0) {
                out.append(c);
            }
        }
        return out.toString();
    }
}
