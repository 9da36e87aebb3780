/*
 * Process-instance event carrying the final ProcessInstanceState and the variable values at
 * completion. The event owns its variables collection: the four-argument constructor adds every
 * entry of the given collection into it. A null collection from the three-argument constructor,
 * and the empty one from forPi, both leave it empty.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.ProcessInstanceEvent;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ValCollection;

public class ProcessInstanceCompletedOnEngine extends ProcessInstanceEvent {
    /**
     * Created for each event, so vars() never returns null and does not hand out the caller's
     * collection object.
     */
    private final ValCollection<VariableInstanceRef, Object> variables =
            new ValCollection<>();
    private final ProcessInstanceState finalState;

    public ProcessInstanceCompletedOnEngine(
            ProcessRef process,
            ProcessInstanceRef processInstance,
            ProcessInstanceState finalState) {
        // Delegates with null vars; the null guard below then leaves variables empty.
        this(process, processInstance, finalState, null);
    }

    public ProcessInstanceCompletedOnEngine(
            ProcessRef process,
            ProcessInstanceRef processInstance,
            ProcessInstanceState finalState,
            ValCollection<VariableInstanceRef, Object> vars) {
        super(process, processInstance);
        this.finalState = finalState;
        // Skipping addAll on null keeps the event valid without inputs.
        if (vars != null) {
            variables.addAll(vars);
        }
    }

    public ValCollection<VariableInstanceRef, Object> vars() {
        return variables;
    }

    public ProcessInstanceState finalState() {
        return finalState;
    }

    /**
     * Checks pi with Guard.argNotNull; process and finalState are not checked. Its empty
     * collection gives the same empty vars() as the three-argument constructor.
     */
    public static ProcessInstanceCompletedOnEngine forPi(
            ProcessRef process,
            ProcessInstanceRef pi,
            ProcessInstanceState finalState) {
        Guard.argNotNull("pi", pi);
        return new ProcessInstanceCompletedOnEngine(process, pi, finalState, new ValCollection<>());
    }

    @Override
    public String toString() {
        // Concatenation uses source()'s own toString, and a null finalState prints as null.
        return "process instance completed - on '" + source() + "', with state " + finalState;
    }
}
