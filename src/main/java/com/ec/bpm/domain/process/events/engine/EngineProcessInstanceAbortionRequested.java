/*
 * Carries no data beyond the process-instance reference that DomainEvent keeps as its source; the
 * event class itself is the request.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

public final class EngineProcessInstanceAbortionRequested extends DomainEvent<ProcessInstanceRef> {
    public EngineProcessInstanceAbortionRequested(ProcessInstanceRef pi) {
        super(pi);
    }
}
