/*
 * Describes a request for the event log information recorded for one process instance, answered as
 * EventLogInfo objects. The public constructor stores the reference as given.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.read.EventLogInfo;
import com.ec.bpm.infrastructure.domain.ObjQuery;

public final class GetEventLogByProcessInstance extends ObjQuery<EventLogInfo> {
    private ProcessInstanceRef processInstance;

    @Deprecated
    private GetEventLogByProcessInstance() {
    }

    public GetEventLogByProcessInstance(ProcessInstanceRef processInstance) {
        this.processInstance = processInstance;
    }

    public ProcessInstanceRef processInstance() {
        return processInstance;
    }
}
