/*
 * Value record linking a data set reference to where it is used: a generic reference for the using
 * element, plus the process instance and the variable instance involved. The data set reference
 * goes to the Obj base, and the other three are kept in fields with getters only.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.Obj;

public final class DataSetUsage extends Obj<DataSetRef> {

    @Deprecated
    private DataSetUsage() {
        // for serialization/deserialization
    }

    public DataSetUsage(DataSetRef dataSetRef, Ref usedIn, ProcessInstanceRef processInstance, VariableInstanceRef variable) {
        super(dataSetRef);
        _usedIn = usedIn;
        _processInstance = processInstance;
        _variable = variable;
    }

    private Ref                _usedIn;
    private VariableInstanceRef _variable;
    private ProcessInstanceRef _processInstance;

    public Ref getUsedIn() {
        return _usedIn;
    }

    public VariableInstanceRef getVariable() {
        return _variable;
    }

    public ProcessInstanceRef processInstance() {
        return _processInstance;
    }
}
