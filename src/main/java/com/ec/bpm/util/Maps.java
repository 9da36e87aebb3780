/*
 * Creates a new empty HashMap with its types inferred from the caller.
 */
package com.ec.bpm.util;

import java.util.HashMap;
import java.util.Map;

public final class Maps {

    private Maps() {
    }

    public static <K, V> Map<K, V> build() {
        return new HashMap<>();
    }
}
