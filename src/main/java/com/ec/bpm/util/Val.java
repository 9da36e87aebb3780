/*
 * An immutable pair of a ref key and a value; it defines no equality of its own.
 */
package com.ec.bpm.util;

import com.ec.bpm.Ref;

/**
 * A value keyed by a ref.
 */
public class Val<K extends Ref, V> {

    private final K of;
    private final V value;

    public Val(K of, V value) {
        this.of = of;
        this.value = value;
    }

    public K of() {
        return of;
    }

    public V value() {
        return value;
    }
}
