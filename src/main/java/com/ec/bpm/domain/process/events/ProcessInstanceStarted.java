/*
 * Event raised when a process instance starts. It carries the starting variable values and
 * metadata, plus references to a parent process, parent process instance, parent node and parent
 * node instance. The constructor stores all of these as given, nulls included.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.ValCollection;

public class ProcessInstanceStarted extends ProcessInstanceEvent {
    private ValCollection<VariableInstanceRef, Object> variables;
    // Parent process
    private ProcessRef parentProcess;
    // Parent process instance
    private ProcessInstanceRef parentProcessIns;
    // Parent node
    private NodeRef parentNode;
    // Parent node instance
    private NodeInstanceRef parentNodeIns;
    private PropertyAccessor meta;

    /**
     * Parent arguments come first and the started process's own refs follow. The parentPi and
     * parentNodePi arguments map to the parentProcessIns and parentNodeIns fields.
     */
    public ProcessInstanceStarted(ProcessRef parentProcess, ProcessInstanceRef parentPi, NodeRef parentNode, NodeInstanceRef parentNodePi, ProcessRef process, ProcessInstanceRef processInstance, ValCollection<VariableInstanceRef, Object> variables, PropertyAccessor meta) {
        super(process, processInstance);
        this.parentProcess = parentProcess;
        this.parentNode = parentNode;
        this.parentProcessIns = parentPi;
        this.parentNodeIns = parentNodePi;
        // The collection is kept by reference, unlike ProcessInstanceCompleted, which adds the
        // values into its own collection.
        this.variables = variables;
        // Unlike NodeInstanceEvent, meta is stored as given with no copy or null check. meta()
        // hands back this same object, not a read-only view.
        this.meta = meta;
    }

    public ValCollection<VariableInstanceRef, Object> vars() {
        return this.variables;
    }

    public ProcessInstanceRef parentProcessIns() {
        return this.parentProcessIns;
    }

    public NodeInstanceRef parentNodeIns() {
        return this.parentNodeIns;
    }

    public ProcessRef parentProcess() {
        return  this.parentProcess;
    }

    public NodeRef parentNode() {
        return this.parentNode;
    }

    public PropertyAccessor meta() {
        return meta;
    }

    @Override
    public String toString() {
        // source() is the inherited DomainEvent source, here the started ProcessInstanceRef.
        return "process instance started '" + source() + "'";
    }
}
