/*
 * Process-instance event for a started instance. forPi builds one for a top-level instance, and
 * forSubPi builds one for an instance launched from a node of a parent instance. Both factories
 * pass the instance and the variables to Guard.argNotNull. forSubPi also checks the parent
 * instance and the parent node instance. forPi sets all four parent fields to null, so handlers
 * read null parent references for a top-level start.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.ProcessInstanceEvent;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ValCollection;

public class ProcessInstanceStartedOnEngine extends ProcessInstanceEvent {
    /**
     * None of these fields has a setter, so each keeps the value the constructor gave it.
     */
    private ValCollection<VariableInstanceRef, Object> variables;
    private ProcessRef parentProcess;
    private ProcessInstanceRef parentProcessIns;
    private NodeRef parentNode;
    private NodeInstanceRef parentNodeIns;
    private String correlationKey;

    /**
     * Private, with correlationKey first and the parent references before the instance's own. This
     * order differs from both factories, which take the key last.
     */
    private ProcessInstanceStartedOnEngine(
            String correlationKey,
            ProcessRef parentProcess,
            ProcessInstanceRef parentPi,
            NodeRef parentNode,
            NodeInstanceRef parentNodePi,
            ProcessRef process,
            ProcessInstanceRef processInstance,
            ValCollection<VariableInstanceRef, Object> variables) {
        super(process, processInstance);
        this.correlationKey = correlationKey;
        this.parentProcess = parentProcess;
        this.parentNode = parentNode;
        // parentPi is stored in parentProcessIns and parentNodePi in parentNodeIns, so parameter
        // names and field names differ.
        this.parentProcessIns = parentPi;
        this.parentNodeIns = parentNodePi;
        this.variables = variables;
    }

    public static ProcessInstanceStartedOnEngine forPi(
            ProcessRef process,
            ProcessInstanceRef pi,
            ValCollection<VariableInstanceRef, Object> vars,
            String correlationKey) {
        Guard.argNotNull("pi", pi);
        Guard.argNotNull("vars", vars);
        // The four nulls fill parentProcess, parentPi, parentNode and parentNodePi in constructor
        // order.
        return new ProcessInstanceStartedOnEngine(correlationKey, null, null, null, null, process, pi, vars);
    }

    public static ProcessInstanceStartedOnEngine forSubPi(
            ProcessRef parentProcess,
            ProcessInstanceRef parentPi,
            NodeRef parentNode,
            NodeInstanceRef parentNodePi,
            ProcessRef process,
            ProcessInstanceRef pi,
            ValCollection<VariableInstanceRef, Object> vars,
            String correlationKey) {
        // parentProcess, parentNode, process and correlationKey are not checked and may be null.
        Guard.argNotNull("pi", pi);
        Guard.argNotNull("parentPi", parentPi);
        Guard.argNotNull("parentNodePi", parentNodePi);
        Guard.argNotNull("vars", vars);

        return new ProcessInstanceStartedOnEngine(
                correlationKey,
                parentProcess,
                parentPi,
                parentNode,
                parentNodePi,
                process,
                pi,
                vars);
    }

    /**
     * May be null; neither factory checks it.
     */
    public String correlationKey() { return correlationKey; }
    public ValCollection<VariableInstanceRef, Object> vars() {
        // Returns the collection passed to the factory, not a copy.
        return variables;
    }
    public ProcessInstanceRef parentProcessIns() {
        return parentProcessIns;
    }
    public NodeInstanceRef parentNodeIns() {
        return parentNodeIns;
    }
    public ProcessRef parentProcess() {
        return parentProcess;
    }
    public NodeRef parentNode() {
        return parentNode;
    }

    @Override
    public String toString() {
        // Prints only the source; parent references, variables and correlation key are left out.
        return "process instance started '" + source() + "'";
    }
}
