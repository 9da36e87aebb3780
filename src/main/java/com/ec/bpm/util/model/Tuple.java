package com.ec.bpm.util.model;

import java.util.Arrays;

/**
 * Fixed-size sequence of values, equal to another tuple of equal values.
 */
public class Tuple {

    private Object[] values;

    public Tuple(Object... values) {
        // Keeps the varargs array itself. Changes through set or to that array alter equals and
        // hashCode, so a tuple used as a map key must not change.
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }

    public <T> T get(int index, Class<T> type) {
        return type.cast(values[index]);
    }

    public String getString(int index) {
        // A part that is not a String throws ClassCastException.
        return (String) values[index];
    }

    /**
     * Any stored Number is read as a Long, so an Integer ordinal comes back as a Long.
     */
    public Long getLong(int index) {
        Number value = (Number) values[index];
        return (value == null) ? null : value.longValue();
    }

    public void set(int index, Object value) {
        values[index] = value;
    }

    public int size() {
        return values.length;
    }

    public Object[] toArray() {
        return toArray(0);
    }

    public Object[] toArray(int from) {
        // A copy from the given index to the end. For example, toArray(1) on ("user", "ann") gives
        // {"ann"}.
        return Arrays.copyOfRange(values, from, values.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares element by element; nested arrays compare by identity.
        return Arrays.equals(values, ((Tuple) o).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
