package com.ec.bpm.infrastructure.expattern;

/**
 * An exception that can describe itself to a user.
 */
public interface IDocumentedException {
    /**
     * The tests pass an ExceptionDoc into ExternalTaskFailed and read it back through exception().
     */
    ExceptionDoc getDoc();
}
