/*
 * Abstract base for events about one variable instance of a process instance. It adds a
 * VariableInstanceRef to the process references kept by ProcessInstanceEvent, and its constructor
 * is protected so only subclasses create it.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;

public abstract class VariableInstanceEvent extends ProcessInstanceEvent {

    private VariableInstanceRef variableInstanceRef;

    protected VariableInstanceEvent(ProcessRef process, ProcessInstanceRef processInstanceRef, VariableInstanceRef variableInstanceRef) {
        super(process, processInstanceRef);
        this.variableInstanceRef = variableInstanceRef;
    }

    /**
     * Named getVariableInstanceRef, unlike the bare accessor names used by the other events.
     */
    public final VariableInstanceRef getVariableInstanceRef() {
        return variableInstanceRef;
    }
}
