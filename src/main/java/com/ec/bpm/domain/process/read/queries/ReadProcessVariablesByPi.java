/*
 * Query for the variable values of one process instance, either all of them or those with the
 * given names. The constructor rejects a null owner and stores the names, replacing a null array
 * so the length test in toReturnAllVariables() always has an array to read.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.Strings;

public class ReadProcessVariablesByPi extends ValQuery<VariableInstanceRef, Object> {

    private ProcessInstanceRef owner;
    private String [] names;

    @Deprecated
    private ReadProcessVariablesByPi() { }

    public ReadProcessVariablesByPi(ProcessInstanceRef owner, final String ... names) {

        Guard.argNotNull("owner", owner);

        this.owner = owner;
        this.names = names;
        // An explicit null array is treated like no names at all. Either way the length is 0 and
        // toReturnAllVariables() returns true.
        if(this.names == null) {
            this.names = Strings.EmptyStringArray;
        }
    }

    public ProcessInstanceRef getOwner() { return owner; }

    public String[] getNames() { return names; }

    public boolean toReturnAllVariables() {
        return getNames().length == 0;
    }
}
