/*
 * Describes a request for the event log information of a single event log reference. The public
 * constructor stores that reference as given, and eventLog returns it.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.misc.EventLogRef;
import com.ec.bpm.domain.process.read.EventLogInfo;
import com.ec.bpm.infrastructure.domain.DomainQuery;

public final class GetEventLog extends DomainQuery<EventLogInfo> {
    private EventLogRef eventLog;

    @Deprecated
    private GetEventLog() {
    }

    public GetEventLog(EventLogRef eventLog) {
        this.eventLog = eventLog;
    }

    public EventLogRef eventLog() {
        return eventLog;
    }
}
