/*
 * Event raised when a node instance is left. It carries the input and output variable values of
 * that node instance and a cancellation flag.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstance;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.ValCollection;

public class NodeInstanceLeft extends NodeInstanceEvent {
    private final ValCollection<VariableInstanceRef, Object> inVars;
    private final ValCollection<VariableInstanceRef, Object> outVars;
    /**
     * Stored exactly as the creator passes it; nothing in this class derives or checks it.
     */
    private final boolean isNodeCancelled;

    public NodeInstanceLeft(ProcessRef process, ProcessInstanceRef processInstanceRef, NodeRef nodeRef, NodeInstance nodeInstance, ValCollection<VariableInstanceRef, Object> inVars, ValCollection<VariableInstanceRef, Object> outVars, boolean isNodeCancelled) {
        // Passes null as meta, so setAll is skipped and the inherited meta() always yields an
        // empty read-only accessor for this event.
        super(nodeRef, nodeInstance, process, processInstanceRef, null);
        this.inVars = inVars;
        this.outVars = outVars;
        this.isNodeCancelled = isNodeCancelled;
    }

    public final ValCollection<VariableInstanceRef, Object> inVars() {
        return inVars;
    }

    public final ValCollection<VariableInstanceRef, Object> outVars() {
        return outVars;
    }

    public final boolean isNodeCancelled() {
        return isNodeCancelled;
    }

    @Override
    public String toString() {
        // Like NodeInstanceEntered, this reads nodeIns().of().name(), so a null node instance
        // makes toString fail.
        return "Node instance '" + nodeIns().of().name() + "' left";
    }
}
