package com.ec.bpm.util;

import java.util.EnumSet;

/**
 * Stores an enum set as a long with one bit per constant, by ordinal.
 */
public final class EnumSets {

    private EnumSets() {
    }

    public static <E extends Enum<E>> long encode(EnumSet<E> set) {
        long bits = 0;
        for (E e : set) {
            // The shift uses only the low six bits, so an ordinal of 64 or more would reuse bit 0.
            // For example, {CallActivity, UserTask} gives 2 + 16 = 18.
            bits |= 1L << e.ordinal();
        }
        return bits;
    }

    public static <E extends Enum<E>> EnumSet<E> decode(Long bits, Class<E> type) {
        EnumSet<E> result = EnumSet.noneOf(type);
        for (E e : type.getEnumConstants()) {
            // A null bits value throws NullPointerException when it is unboxed.
            if ((bits & (1L << e.ordinal())) != 0) result.add(e);
        }
        return result;
    }
}
