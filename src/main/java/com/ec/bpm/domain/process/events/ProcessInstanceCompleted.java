/*
 * Event raised when a process instance completes, recording its final ProcessInstanceState and the
 * variable values at that point. accessVars offers the same values as a PropertyAccessor, built on
 * demand through VariableInstanceValues.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.ValCollection;

public class ProcessInstanceCompleted extends ProcessInstanceEvent {
    private final ValCollection<VariableInstanceRef, Object> variables;
    private final ProcessInstanceState finalState;
    /**
     * Cache for accessVars. It is transient, so Java serialization, where used, skips it, and
     * accessVars then rebuilds it from variables.
     */
    private transient PropertyAccessor variablesAccessor;

    public ProcessInstanceCompleted(ProcessRef process, ProcessInstanceRef processInstance, ProcessInstanceState finalState, ValCollection<VariableInstanceRef, Object> vars) {
        super(process, processInstance);
        // Values are added into a new collection owned by the event. A null vars argument gives an
        // empty collection rather than a null one.
        this.variables = new ValCollection<>();
        this.finalState = finalState;

        if (vars != null)
            this.variables.addAll(vars);
    }

    public ValCollection<VariableInstanceRef, Object> vars() {
        return variables;
    }

    public ProcessInstanceState finalState() {
        return finalState;
    }

    public PropertyAccessor accessVars() {
        // Built on the first call from variables. The same object is returned on later calls.
        if (variablesAccessor == null) {
            variablesAccessor = VariableInstanceValues.toAccessor(variables);
        }

        return variablesAccessor;
    }

    @Override
    public String toString() {
        return "process instance completed - on '" + source() + "', with state " + this.finalState;
    }
}
