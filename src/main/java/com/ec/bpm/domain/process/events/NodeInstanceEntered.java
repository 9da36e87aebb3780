/*
 * Event raised when a node instance is entered. On top of the node and process data kept by
 * NodeInstanceEvent, it adds the input variable values plus a parent node reference and a parent
 * node instance reference, all stored as given.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstance;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.ValCollection;

public class NodeInstanceEntered extends NodeInstanceEvent {
    private ValCollection<VariableInstanceRef, Object> inVars;
    private NodeInstanceRef parentNodeIns;
    private NodeRef parentNode;

    /**
     * Argument order differs from the super call: the process refs come first here, while
     * NodeInstanceEvent takes the node first. The prop argument becomes the inherited meta and is
     * merged into that event's own accessor.
     */
    public NodeInstanceEntered(ProcessRef process, ProcessInstanceRef processInstanceRef, NodeRef node, NodeInstance nodeInstance, NodeRef parentNode, NodeInstanceRef parentNodeIns, ValCollection<VariableInstanceRef, Object> inVars, PropertyAccessor prop) {
        super(node, nodeInstance, process, processInstanceRef, prop);
        this.parentNodeIns = parentNodeIns;
        this.inVars = inVars;
        this.parentNode = parentNode;
    }

    public final ValCollection<VariableInstanceRef, Object> inVars() {
        return inVars;
    }

    public final NodeInstanceRef parentNodeIns() {
        return parentNodeIns;
    }

    public final NodeRef parentNode() {
        return parentNode;
    }

    @Override
    public String toString() {
        // Builds the text from nodeIns().of().name(), so the node instance must be non-null when
        // toString is called.
        return "Node instance '" + nodeIns().of().name() + "' entered";
    }
}
