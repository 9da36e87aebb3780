/*
 * Domain event for a named process event not tied to one process instance. Its source is the
 * shared EmptyRef instance, and it carries an arbitrary data payload, the event name and its
 * ProcessEventType.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.EmptyRef;

public class GlobalProcessInstanceEventSent extends DomainEvent<EmptyRef> {

    private final Object data;
    private final String name;
    private final ProcessEventType type;

    public GlobalProcessInstanceEventSent(Object data, String name, ProcessEventType type) {
        super(EmptyRef.instance());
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
        // The text shows only the name, not the data or type.
        return "global process instance event sent - " + name();
    }
}
