/*
 * Query for variable values of a node instance within a given process instance, either all of them
 * or only the named ones. The constructor rejects null refs through Guard and normalizes the
 * names. toReturnAllVariables() then tells the handler which of the two reads to do.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.Strings;

import java.util.Optional;

final public class ReadProcessVariablesByNi extends ValQuery<VariableInstanceRef, Object> {

    private ProcessInstanceRef processInstance;
    private NodeInstanceRef nodeInstance;
    private String [] names;

    @Deprecated
    private ReadProcessVariablesByNi() { }

    public ReadProcessVariablesByNi(ProcessInstanceRef processInstance, NodeInstanceRef nodeInstance, final String ... names) {

        Guard.argNotNull("processInstance", processInstance);
        Guard.argNotNull("nodeInstance", nodeInstance);

        this.processInstance = processInstance;
        this.nodeInstance = nodeInstance;
        // Varargs gives an empty array when no names are passed, but a caller can still pass an
        // explicit null array. That null becomes Strings.EmptyStringArray, so getNames() does not
        // return null from this constructor.
        this.names = Optional.ofNullable(names).orElse(Strings.EmptyStringArray);
    }

    public NodeInstanceRef nodeInstance() { return nodeInstance;}
    public ProcessInstanceRef processInstance() { return processInstance; }

    public String[] getNames() { return names; }

    /**
     * An empty name list selects every variable. For example, (pi, ni) gives length 0 and true,
     * while (pi, ni, "a") gives length 1 and false.
     */
    public boolean toReturnAllVariables() { return getNames().length == 0; }


}
