/*
 * Abstract base for node instances; it passes the NodeInstanceRef identity to Obj.
 */
package com.ec.bpm.domain.process.model.node;

import com.ec.bpm.util.Obj;

public abstract class NodeInstance extends Obj<NodeInstanceRef> {

    @Deprecated
    protected NodeInstance() {
    }

    public NodeInstance(NodeInstanceRef of) {
        super(of);
    }
}
