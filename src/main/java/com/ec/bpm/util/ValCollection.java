/*
 * An ArrayList of Val entries; keys may repeat, as nothing here checks them.
 */
package com.ec.bpm.util;

import com.ec.bpm.Ref;

import java.util.ArrayList;
import java.util.List;

/**
 * List of values keyed by refs.
 */
public class ValCollection<K extends Ref, V> extends ArrayList<Val<K, V>> {

    public ValCollection() {
    }

    public ValCollection(int capacity) {
        super(capacity);
    }

    /**
     * Wraps the key and value in a new Val and appends it.
     */
    public void add(K of, V value) {
        add(new Val<>(of, value));
    }

    public static <K extends Ref, V> ValCollection<K, V> asVals(List<Val<K, V>> vals) {
        // Copies the given list, so the result does not share it.
        ValCollection<K, V> result = new ValCollection<>(vals.size());
        result.addAll(vals);
        return result;
    }
}
