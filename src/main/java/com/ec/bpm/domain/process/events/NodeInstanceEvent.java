/*
 * Abstract base for events about a single node instance within a process instance. It holds the
 * node reference, the NodeInstance object and a metadata accessor, on top of the ProcessRef kept
 * by ProcessInstanceEvent.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstance;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.util.PropertyAccessor;

public abstract class NodeInstanceEvent extends ProcessInstanceEvent {
    private NodeInstance nodeInstance;
    private NodeRef node;
    private PropertyAccessor meta;

    public NodeInstanceEvent(NodeRef node, NodeInstance nodeInstance, ProcessRef process, ProcessInstanceRef processInstanceRef, PropertyAccessor meta) {
        super(process, processInstanceRef);
        this.node = node;
        this.nodeInstance = nodeInstance;
        // Meta is never the caller's accessor: it starts as a fresh empty one. A null meta
        // argument simply leaves it empty instead of failing.
        this.meta = PropertyAccessor.empty();

        if (meta != null)
            this.meta.setAll(meta);
    }

    public final NodeInstance nodeIns() {
        return nodeInstance;
    }

    public final PropertyAccessor meta() {
        // Returns a read-only view of the internal accessor on each call.
        return meta.asReadOnly();
    }

    public final NodeRef node() {
        return node;
    }
}
