package com.ec.bpm.infrastructure.domain;

/**
 * A read request whose answer is of type T.
 */
public abstract class DomainQuery<T> {
}
