package com.ec.bpm.infrastructure.domain;

import com.ec.bpm.Ref;

/**
 * Something that happened to the object that the source names.
 */
public abstract class DomainEvent<R extends Ref> {

    private R source;

    /**
     * Leaves the source null.
     */
    protected DomainEvent() {
    }

    public DomainEvent(R source) {
        this.source = source;
    }

    public R source() {
        return source;
    }
}
