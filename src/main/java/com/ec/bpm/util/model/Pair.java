/*
 * Two immutable values compared field by field, so a Pair can key a hash map.
 */
package com.ec.bpm.util.model;

import java.util.Objects;

/**
 * Two values, equal to another pair of equal values; usable as a map key.
 */
public class Pair<A, B> {

    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance never equals a plain Pair, because the classes must match exactly.
        if (o == null || getClass() != o.getClass()) return false;
        Pair<?, ?> that = (Pair<?, ?>) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Built from both values to match equals; null values are allowed in both.
        return Objects.hash(first, second);
    }
}
