/*
 * Event sourced on a process definition reference, carrying start parameters and a correlation
 * key. parameters() hands out parameters.asReadOnly() instead of the stored accessor, while
 * correlationKey() is returned as given and may be null.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

public class EngineProcessInstanceExecutionRequested extends DomainEvent<ProcessRef> {
    /**
     * Not final, but there is no setter, so only the constructor writes it.
     */
    private PropertyAccessor parameters;
    private String correlationKey;

    public EngineProcessInstanceExecutionRequested(
            ProcessRef ref,
            PropertyAccessor parameters,
            String correlationKey) {
        super(ref);
        this.parameters = parameters;
        this.correlationKey = correlationKey;
    }

    public PropertyAccessor parameters() {
        // asReadOnly is called on each access, so a null parameters argument surfaces here as a
        // NullPointerException, not at construction.
        return parameters.asReadOnly();
    }

    public String correlationKey() {
        return correlationKey;
    }

}
