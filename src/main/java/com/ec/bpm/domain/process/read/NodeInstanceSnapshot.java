/*
 * Records each node instance's state and its start and completion times in insertion order. It
 * reads each value back by reference and returns null for unknown references.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.util.model.Tuple;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class NodeInstanceSnapshot extends SnapshotBase {

    /**
     * Each tuple holds the state at index 0, the start time in epoch milliseconds at 1, and the
     * completion milliseconds or null at 2.
     */
    private Map<Ref, Tuple> data = new LinkedHashMap<>();

    public void set(NodeInstanceRef ni, NodeInstanceState state, Date startTime, Date completionTime) {
        // startTime must not be null. Setting the same instance again replaces its tuple but keeps
        // its first position.
        data.put(ni, new Tuple(state, startTime.getTime(), (completionTime == null) ? null : completionTime.getTime()));
    }

    public NodeInstanceState stateOf(NodeInstanceRef ref) {
        Tuple data = this.data.get(ref);
        return (data == null) ? null : data.get(0, NodeInstanceState.class);
    }

    public Date startTimeOf(NodeInstanceRef ref) {
        Tuple data = this.data.get(ref);
        Long time = (data == null) ? null : data.getLong(1);
        // A fresh Date is built on every call; for example, a stored start of 1000 returns new
        // Date(1000).
        return (time == null) ? null : new Date(time);
    }

    public Date completionTimeOf(NodeInstanceRef ref) {
        Tuple data = this.data.get(ref);
        Long time = (data == null) ? null : data.getLong(2);
        return (time == null) ? null : new Date(time);
    }
}
