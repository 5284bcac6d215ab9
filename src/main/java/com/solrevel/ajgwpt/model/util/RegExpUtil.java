package com.solrevel.ajgwpt.model.util;

import java.util.regex.Pattern;

public class RegExpUtil {

    /**
     * True when the whole input matches the regex.
     */
    public static boolean match(String regex, String input) {
        // The regex is compiled again on every call, and a null input throws.
        return Pattern.matches(regex, input);
    }

    /**
     * Format only: 16 to 19 digits.
     */
    public static boolean isBankCard(String cardNumber) {
        // Spaces or dashes between groups make it fail, so strip them first.
        return match("^\\d{16,19}$", cardNumber);
    }

    /**
     * True when the text holds a character outside the basic plane (most emoji) or a symbol
     * from the dingbat and miscellaneous symbol blocks.
     */
    public static boolean isEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Either half of a surrogate pair matches, so an emoji is caught at its first char.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
