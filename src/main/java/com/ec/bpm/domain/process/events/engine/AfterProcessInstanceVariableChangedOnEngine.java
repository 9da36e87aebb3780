/*
 * Describes a change to one variable of a process instance, keeping both the old and the new value
 * as given (either may be null) next to the process, instance and variable references passed up to
 * VariableInstanceEvent. toString labels it as the "After" engine event.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.VariableInstanceEvent;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;

public final class AfterProcessInstanceVariableChangedOnEngine extends VariableInstanceEvent {
    /**
     * Final and set only in the constructor, so each event keeps the values it was built with.
     */
    private final Object oldValue;
    private final Object newValue;

    public AfterProcessInstanceVariableChangedOnEngine(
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
        // Joins the variable's scoped id and the source's global id; for ids x and p1 it reads:
        // (Engine event) After value of variable 'x' changed on process instance 'p1'.
        return "(Engine event) After value of variable '" + getVariableInstanceRef().scopedId() +
                "' changed on process instance '" + source().globalId() + "'";
    }
}
