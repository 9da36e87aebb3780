package com.ec.bpm;

/**
 * Base of the engine's unchecked exceptions; the id names the kind of failure.
 */
public class BpmException extends RuntimeException {

    public BpmException() {
        super();
    }

    /**
     * The id is the full name of the runtime class, so each subclass reports its own id without
     * overriding this.
     */
    public String getId() {
        return getClass().getName();
    }
}
