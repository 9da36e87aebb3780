/*
 * Node-instance event built only through four static factories. Each one combines a completed or
 * cancelled flag with either caller-supplied input and result collections or two new empty ones.
 * The private constructor passes null as the PropertyAccessor to NodeInstanceEvent, so this event
 * carries no properties.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.events.NodeInstanceEvent;
import com.ec.bpm.domain.process.model.node.NodeInstance;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.util.ValCollection;

public class NodeInstanceLeftOnEngine extends NodeInstanceEvent {
    private final ValCollection<VariableInstanceRef, Object> inVars;
    private final ValCollection<VariableInstanceRef, Object> outVars;
    /**
     * True only when built by one of the two ofCancelled overloads; both ofCompleted overloads set
     * false.
     */
    private final boolean cancelled;

    /**
     * Private, so the flag can only come from the named factories.
     */
    private NodeInstanceLeftOnEngine(
            NodeRef node,
            NodeInstance nodeInstance,
            ProcessRef process,
            ProcessInstanceRef processInstanceRef,
            ValCollection<VariableInstanceRef, Object> inVars,
            ValCollection<VariableInstanceRef, Object> outVars,
            boolean cancelled) {
        super(node, nodeInstance, process, processInstanceRef, null);
        this.inVars = inVars;
        this.outVars = outVars;
        this.cancelled = cancelled;
    }

    /**
     * Non-null for the short overloads; for the six-argument ones, whatever the caller passed,
     * including null.
     */
    public ValCollection<VariableInstanceRef, Object> inVars() {
        return inVars;
    }

    public ValCollection<VariableInstanceRef, Object> outVars() {
        return outVars;
    }

    public static NodeInstanceLeftOnEngine ofCompleted(
            NodeRef node,
            NodeInstance nodeInstance,
            ProcessRef process,
            ProcessInstanceRef processInstanceRef) {
        // Passes new empty collections, so inVars and outVars return non-null empty collections
        // for this overload.
        return new NodeInstanceLeftOnEngine(node, nodeInstance, process, processInstanceRef,
                new ValCollection<>(),
                new ValCollection<>(),
                false);
    }

    public static NodeInstanceLeftOnEngine ofCompleted(
            NodeRef node,
            NodeInstance nodeInstance,
            ProcessRef process,
            ProcessInstanceRef processInstanceRef,
            ValCollection<VariableInstanceRef, Object> inputs,
            ValCollection<VariableInstanceRef, Object> results) {
        // inputs and results are stored as given, so a null here makes inVars or outVars return
        // null, unlike the four-argument overload.
        return new NodeInstanceLeftOnEngine(node, nodeInstance, process, processInstanceRef, inputs, results, false);
    }

    public static NodeInstanceLeftOnEngine ofCancelled(
        NodeRef node,
        NodeInstance nodeInstance,
        ProcessRef process,
        ProcessInstanceRef processInstanceRef) {
        // Same empty collections as the short ofCompleted, but with the flag set to true.
        return new NodeInstanceLeftOnEngine(node, nodeInstance, process, processInstanceRef,
                new ValCollection<>(),
                new ValCollection<>(),
                true);
    }

    public static NodeInstanceLeftOnEngine ofCancelled(
            NodeRef node,
            NodeInstance nodeInstance,
            ProcessRef process,
            ProcessInstanceRef processInstanceRef,
            ValCollection<VariableInstanceRef, Object> inputs,
            ValCollection<VariableInstanceRef, Object> results) {
        // Caller-supplied collections are stored unchecked, as in the six-argument ofCompleted,
        // with the flag true.
        return new NodeInstanceLeftOnEngine(node, nodeInstance, process, processInstanceRef, inputs, results, true);
    }

    public boolean isNodeCancelled() {
        return cancelled;
    }

}
