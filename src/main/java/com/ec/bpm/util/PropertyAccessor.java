/*
 * Keeps named values in a map and guards every write with a read-only flag, checked before the map
 * changes. The factories differ in who owns the map: empty and of make their own insertion-ordered
 * map, as wraps the caller's map, and asReadOnly shares the same map. Later writes through the
 * writable accessor therefore show through the read-only view.
 */
package com.ec.bpm.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Named values; a read-only view shares the values and refuses every write.
 */
public class PropertyAccessor {

    private final Map<String, Object> values;
    private final boolean readOnly;

    private PropertyAccessor(Map<String, Object> values, boolean readOnly) {
        this.values = values;
        this.readOnly = readOnly;
    }

    public static PropertyAccessor empty() {
        return new PropertyAccessor(new LinkedHashMap<>(), false);
    }

    /**
     * Works on the given map itself.
     */
    public static PropertyAccessor as(Map<String, Object> values) {
        return new PropertyAccessor(values, false);
    }

    /**
     * Works on a copy of the given map; null gives an empty accessor.
     */
    public static PropertyAccessor of(Map<String, Object> values) {
        PropertyAccessor result = empty();
        if (values != null) result.values.putAll(values);
        return result;
    }

    public void set(String name, Object value) {
        writable();
        values.put(name, value);
    }

    public void setAll(PropertyAccessor other) {
        writable();
        values.putAll(other.values);
    }

    public Optional<String> getStr(String name) {
        // A missing name and a name stored with null both give an empty Optional; any other value
        // comes back as its toString, so an Integer 1 reads as "1".
        return Optional.ofNullable(values.get(name)).map(Object::toString);
    }

    public Optional<Object> remove(String name) {
        writable();
        return Optional.ofNullable(values.remove(name));
    }

    public Map<String, Object> toMap() {
        // Returns a copy, so changes to it leave the accessor untouched.
        return new HashMap<>(values);
    }

    public int size() {
        return values.size();
    }

    public PropertyAccessor asReadOnly() {
        return new PropertyAccessor(values, true);
    }

    private void writable() {
        if (readOnly) throw new UnsupportedOperationException("The properties are read-only");
    }
}
