package com.ec.bpm.util;

import com.ec.bpm.Ref;

import java.util.Objects;

/**
 * A model object identified by a ref; equal to an object of the same class with an equal ref.
 */
public class Obj<R extends Ref> {

    private R of;

    protected Obj() {
    }

    public Obj(R of) {
        this.of = of;
    }

    public R of() {
        return of;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass object with an equal ref is not
        // equal. Ref works the other way.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(of, ((Obj<?>) o).of);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(of);
    }
}
