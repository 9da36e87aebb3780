/*
 * An ArrayList of refs with constructors and factories for an empty list, a capacity, varargs or a
 * copied collection.
 */
package com.ec.bpm.util;

import com.ec.bpm.Ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * List of refs.
 */
public class RefCollection<T extends Ref> extends ArrayList<T> {

    public RefCollection() {
    }

    public RefCollection(int capacity) {
        super(capacity);
    }

    @SafeVarargs
    public RefCollection(T... refs) {
        // The ArrayList constructor copies the wrapped array, so the list stays growable.
        super(Arrays.asList(refs));
    }

    public RefCollection(Collection<? extends T> refs) {
        super(refs);
    }

    /**
     * Declared here so that a raw RefCollection still hands out Refs.
     */
    @Override
    public T get(int index) {
        return super.get(index);
    }

    @SafeVarargs
    public static <T extends Ref> RefCollection<T> of(T... refs) {
        // Same as the varargs constructor, with the element type inferred.
        return new RefCollection<>(refs);
    }

    public static <T extends Ref> RefCollection<T> empty() {
        return new RefCollection<>();
    }
}
