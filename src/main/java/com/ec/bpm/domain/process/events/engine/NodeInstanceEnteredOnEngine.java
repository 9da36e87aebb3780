/*
 * Extends NodeInstanceEvent with the parent node, the parent node instance and a collection of
 * input values keyed by VariableInstanceRef. The constructor forwards node, node instance,
 * process, process instance and the PropertyAccessor to the base class and keeps the parent
 * references and inputs itself. None of them is checked for null here.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.NodeInstanceEvent;
import com.ec.bpm.domain.process.model.node.NodeInstance;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.ValCollection;

public class NodeInstanceEnteredOnEngine extends NodeInstanceEvent {
    private final ValCollection<VariableInstanceRef, Object> inVars;
    private final NodeInstanceRef parentNodeIns;
    private final NodeRef parentNode;

    /**
     * The caller's order starts with process, while the base call takes node, nodeInstance,
     * process, processInstanceRef, prop, so this constructor reorders the arguments.
     */
    public NodeInstanceEnteredOnEngine(
            ProcessRef process,
            ProcessInstanceRef processInstanceRef,
            NodeRef node,
            NodeInstance nodeInstance,
            NodeRef parentNode,
            NodeInstanceRef parentNodeIns,
            ValCollection<VariableInstanceRef, Object> inVars,
            PropertyAccessor prop) {
        // The node instance is passed to the super constructor as given.
        super(node, nodeInstance, process, processInstanceRef, prop);
        this.parentNodeIns = parentNodeIns;
        this.inVars = inVars;
        this.parentNode = parentNode;
    }

    /**
     * Returns the collection that was passed in, not a copy, so a change made through it is seen
     * by every other reader of this event.
     */
    public ValCollection<VariableInstanceRef, Object> inVars() {
        return inVars;
    }

    /**
     * May be null; the constructor does not check it.
     */
    public NodeInstanceRef parentNodeIns() {
        return parentNodeIns;
    }

    public NodeRef parentNode() {
        return parentNode;
    }

}
