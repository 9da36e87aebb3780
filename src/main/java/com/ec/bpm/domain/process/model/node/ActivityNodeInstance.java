/*
 * Node instance for an activity; it adds nothing beyond the NodeInstanceRef identity.
 */
package com.ec.bpm.domain.process.model.node;

public class ActivityNodeInstance extends NodeInstance {

    @Deprecated
    protected ActivityNodeInstance() {
    }

    public ActivityNodeInstance(NodeInstanceRef of) {
        super(of);
    }
}
