/*
 * Describes a request for event log information about one node instance, identified by a process
 * instance reference together with a node instance reference. Both references are stored as given,
 * without null checks, and each has its own getter.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.read.EventLogInfo;
import com.ec.bpm.infrastructure.domain.ObjQuery;

public final class GetEventLogByNodeInstance extends ObjQuery<EventLogInfo> {
    private ProcessInstanceRef processInstance;
    private NodeInstanceRef nodeInstance;

    @Deprecated
    private GetEventLogByNodeInstance() {
    }

    public GetEventLogByNodeInstance(ProcessInstanceRef processInstance, NodeInstanceRef nodeInstance) {
        this.processInstance = processInstance;
        this.nodeInstance = nodeInstance;
    }

    public ProcessInstanceRef processInstance() {
        return processInstance;
    }

    public NodeInstanceRef nodeInstance() {
        return nodeInstance;
    }
}
