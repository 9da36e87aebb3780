/*
 * Query for an EventLogInfoSimple summary of a process instance, optionally narrowed to one node
 * instance. Neither constructor checks its arguments for null, and the handler reads both refs
 * through the accessors.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.read.EventLogInfoSimple;
import com.ec.bpm.infrastructure.domain.ObjQuery;

final public class ReadEventLogSummary extends ObjQuery<EventLogInfoSimple> {

    private ProcessInstanceRef processInstance;
    private NodeInstanceRef nodeInstance;

    @Deprecated
    private ReadEventLogSummary() { }

    public ReadEventLogSummary(ProcessInstanceRef processInstance, NodeInstanceRef nodeInstance) {
        this.processInstance = processInstance;
        this.nodeInstance = nodeInstance;
    }

    /**
     * Leaves nodeInstance null, so nodeInstance() returns null for queries built with this
     * constructor.
     */
    public ReadEventLogSummary(ProcessInstanceRef processInstance) {
        this.processInstance = processInstance;
    }

    public ProcessInstanceRef processInstance() {
        return processInstance;
    }

    public NodeInstanceRef nodeInstance() {
        return nodeInstance;
    }
}
