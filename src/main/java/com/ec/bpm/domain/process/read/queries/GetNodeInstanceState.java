/*
 * Describes a request for a NodeInstanceState for each of a set of NodeInstanceRef values. Both
 * forAll overloads wrap their argument in a new RefCollection. The private constructor rejects a
 * null collection through Guard before storing it, and nodeIns returns the stored collection.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

public final class GetNodeInstanceState extends ValQuery<NodeInstanceRef, NodeInstanceState> {
    private RefCollection<NodeInstanceRef> nodeIns;

    @Deprecated
    private GetNodeInstanceState() {
    }

    private GetNodeInstanceState(RefCollection<NodeInstanceRef> nodeIns) {
        Guard.argNotNull("nodeIns", nodeIns);
        this.nodeIns = nodeIns;
    }

    public static GetNodeInstanceState forAll(NodeInstanceRef... refs) {
        return new GetNodeInstanceState(new RefCollection<>(refs));
    }

    public static GetNodeInstanceState forAll(RefCollection<NodeInstanceRef> refs) {
        return new GetNodeInstanceState(new RefCollection<>(refs));
    }

    public RefCollection<NodeInstanceRef> nodeIns() {
        return nodeIns;
    }
}
