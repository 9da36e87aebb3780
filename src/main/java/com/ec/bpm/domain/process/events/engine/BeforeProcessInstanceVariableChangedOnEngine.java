/*
 * Describes a change to one variable of a process instance with its old and new value, both stored
 * as given and possibly null, plus the references handed to VariableInstanceEvent. toString labels
 * it as the "Before" engine event.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.VariableInstanceEvent;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;

public final class BeforeProcessInstanceVariableChangedOnEngine
        extends VariableInstanceEvent {
    /**
     * Final and assigned once in the constructor; the getters return these references unchanged.
     */
    private final Object oldValue;
    private final Object newValue;

    public BeforeProcessInstanceVariableChangedOnEngine(
            ProcessRef process,
            ProcessInstanceRef processInstanceRef,
            VariableInstanceRef variableInstanceRef,
            Object oldValue,
            Object newValue) {
        super(process, processInstanceRef, variableInstanceRef);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object oldValue() {
        return oldValue;
    }

    public Object newValue() {
        return newValue;
    }

    @Override
    public String toString() {
        // For variable id x and source id p1 this yields: (Engine event) Before value of variable
        // 'x' changed on process instance 'p1'.
        return "(Engine event) Before value of variable '" + getVariableInstanceRef().scopedId() +
                "' changed on process instance '" + source().globalId() + "'";
    }
}
