/*
 * Static input checks that return false for null or empty strings instead of throwing.
 */
package com.ap.imms.helper;

public class Validation {
    public static boolean isAlphanumeric(final String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        if (str.trim().isEmpty()) {
            return false;
        }
        // The lookaheads need at least one letter and one digit: "abc1" passes, while "abc", "123"
        // and "ab 1" fail.
        return str.matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9]+$");
    }

    public static boolean isNumeric(final String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        return str.matches("\\d+");
    }
}
