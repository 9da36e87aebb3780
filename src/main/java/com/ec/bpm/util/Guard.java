/*
 * Throws IllegalArgumentException naming the argument when a value is null, or, for strings, also
 * when it is empty.
 */
package com.ec.bpm.util;

/**
 * Argument checks that throw IllegalArgumentException naming the argument.
 */
public final class Guard {

    private Guard() {
    }

    public static void argNotNull(String name, Object value) {
        if (value == null) throw new IllegalArgumentException("Argument '" + name + "' cannot be null");
    }

    public static void argNotEmpty(String name, String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Argument '" + name + "' cannot be empty");
    }

    /**
     * Same check as argNotNull with the arguments in the other order; notEmpty mirrors argNotEmpty
     * the same way.
     */
    public static void notNull(Object value, String name) {
        argNotNull(name, value);
    }

    public static void notEmpty(String value, String name) {
        argNotEmpty(name, value);
    }
}
