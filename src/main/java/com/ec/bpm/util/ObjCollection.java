/*
 * An ArrayList of model objects whose factories always copy into a fresh list.
 */
package com.ec.bpm.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * List of model objects.
 */
public class ObjCollection<T> extends ArrayList<T> {

    public ObjCollection() {
    }

    public ObjCollection(int capacity) {
        super(capacity);
    }

    @SafeVarargs
    public static <T> ObjCollection<T> of(T... items) {
        // The varargs array is wrapped as a list and then copied by the collection overload, so
        // later writes to the array do not reach the result.
        return of(Arrays.asList(items));
    }

    /**
     * Always a new collection, never the given one.
     */
    public static <T> ObjCollection<T> of(Collection<? extends T> items) {
        ObjCollection<T> result = new ObjCollection<>(items.size());
        result.addAll(items);
        return result;
    }

    public static <T> ObjCollection<T> empty() {
        return new ObjCollection<>();
    }
}
