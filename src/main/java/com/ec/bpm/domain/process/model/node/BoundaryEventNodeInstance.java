/*
 * Node instance for a boundary event, keeping a ref to the node instance it is attached to, set
 * once in the constructor.
 */
package com.ec.bpm.domain.process.model.node;

public class BoundaryEventNodeInstance extends NodeInstance {

    private NodeInstanceRef attachedTo;

    @Deprecated
    protected BoundaryEventNodeInstance() {
    }

    public BoundaryEventNodeInstance(NodeInstanceRef of, NodeInstanceRef attachedTo) {
        super(of);
        this.attachedTo = attachedTo;
    }

    public NodeInstanceRef attachedTo() {
        return this.attachedTo;
    }
}
