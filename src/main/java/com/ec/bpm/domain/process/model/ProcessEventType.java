/*
 * Names three process event kinds: Signal, Message and Error.
 */
package com.ec.bpm.domain.process.model;

public enum ProcessEventType {
    Signal,
    Message,
    Error;
}
