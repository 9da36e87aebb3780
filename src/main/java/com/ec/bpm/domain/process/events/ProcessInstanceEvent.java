/*
 * Abstract base for events about one process instance. The ProcessInstanceRef is the DomainEvent
 * source, and a ProcessRef is kept alongside it and exposed by process().
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

public abstract class ProcessInstanceEvent extends DomainEvent<ProcessInstanceRef> {
    private ProcessRef process;

    public ProcessInstanceEvent(ProcessRef process, ProcessInstanceRef pi) {
        super(pi);
        this.process = process;
    }

    public final ProcessRef process() {
        return this.process;
    }
}
