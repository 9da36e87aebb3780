package com.ec.bpm.util;

import java.util.Arrays;

public final class ObjectHelper {

    private ObjectHelper() {
    }

    /**
     * A new array of the first array's elements followed by the second's.
     */
    public static Object[] joinArray(Object[] first, Object[] second) {
        // copyOf pads with nulls, and arraycopy then overwrites them. For example, {"a"} and {1,
        // 2} give {"a", 1, 2}.
        Object[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
