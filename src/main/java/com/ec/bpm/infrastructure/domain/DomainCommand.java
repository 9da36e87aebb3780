package com.ec.bpm.infrastructure.domain;

import com.ec.bpm.Ref;

/**
 * A request to change the object that the ref names.
 */
public abstract class DomainCommand<R extends Ref> {

    private R ref;

    /**
     * Leaves the ref null.
     */
    protected DomainCommand() {
    }

    public DomainCommand(R ref) {
        this.ref = ref;
    }

    public R ref() {
        return ref;
    }
}
