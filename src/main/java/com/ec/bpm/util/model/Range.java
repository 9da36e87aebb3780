package com.ec.bpm.util.model;

/**
 * Range between two values; a null end is open.
 */
public class Range<T> {

    private T from;
    private T to;

    /**
     * Both ends stay null, so the range is open on both sides.
     */
    public Range() {
    }

    public Range(T from, T to) {
        this.from = from;
        this.to = to;
    }

    public T from() {
        return from;
    }

    public T to() {
        return to;
    }
}
