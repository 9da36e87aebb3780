package com.ec.bpm.infrastructure.expattern;

/**
 * What a user is told of a failure: its id, a message and hints on what to do.
 */
public class ExceptionDoc {

    private final String   id;
    private final String   message;
    private final String[] hints;

    public ExceptionDoc(String id, String message) {
        // Without hints the array is empty, never null.
        this(id, message, new String[0]);
    }

    public ExceptionDoc(String id, String message, String[] hints) {
        this.id = id;
        this.message = message;
        this.hints = hints;
    }

    public String id() {
        return id;
    }

    public String message() {
        return message;
    }

    /**
     * Hands out the stored array itself, so a caller's change shows in this doc.
     */
    public String[] hints() {
        return hints;
    }
}
