/*
 * Holds a shared empty string array and joins parts with a delimiter.
 */
package com.ec.bpm.util;

public final class Strings {

    public static final String[] EmptyStringArray = new String[0];

    private Strings() {
    }

    public static String join(String[] parts, String delimiter) {
        return String.join(delimiter, parts);
    }
}
