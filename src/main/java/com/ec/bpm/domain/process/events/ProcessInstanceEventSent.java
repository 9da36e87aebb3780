/*
 * Counterpart of GlobalProcessInstanceEventSent aimed at one process instance. The given
 * ProcessInstanceRef is the event source, and the event carries an arbitrary data payload, a name
 * and a ProcessEventType.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

public class ProcessInstanceEventSent extends DomainEvent<ProcessInstanceRef> {

    private final Object data;
    private final String name;
    private final ProcessEventType type;

    public ProcessInstanceEventSent(ProcessInstanceRef ref, Object data, String name, ProcessEventType type) {
        super(ref);
        this.data = data;
        this.name = name;
        this.type = type;
    }

    public Object data() {
        return data;
    }

    public String name() {
        return name;
    }

    public ProcessEventType type() { return type; }

    @Override
    public String toString() {
        // Only the name appears in the text; data may be any object and is left out.
        return "process instance event sent - " + name();
    }
}
