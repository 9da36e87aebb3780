package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

/**
 * After an event log list of a process instance was deleted.
 */
public class EventLogDeleted extends DomainEvent<ProcessInstanceRef> {

    /**
     * No reflective constructor here, unlike most events in this package.
     */
    public EventLogDeleted(ProcessInstanceRef ref) {
        super(ref);
    }

}
