/*
 * Event sourced on a process instance that names one variable instance and the value to give it.
 * Both are stored without checks, so newValue may be null.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

public final class EngineProcessInstanceVariableUpdateRequested extends DomainEvent<ProcessInstanceRef> {
    /**
     * Neither field has a setter, so both stay as the constructor set them.
     */
    private VariableInstanceRef variableInstance;
    private Object newValue;

    public EngineProcessInstanceVariableUpdateRequested(ProcessInstanceRef ref, VariableInstanceRef variableInstance, Object newValue) {
        super(ref);
        this.variableInstance = variableInstance;
        this.newValue = newValue;
    }

    public VariableInstanceRef variableInstance() {
        return variableInstance;
    }

    public Object newValue() {
        return newValue;
    }
}
