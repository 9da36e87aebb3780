/*
 * Has the same fields as EngineExternalTaskCompleted: a process-instance source, an external task
 * reference and a results accessor. As a separate class, a handler can tell a result update from a
 * completion by its type alone.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

public class EngineExternalTaskResultUpdated extends DomainEvent<ProcessInstanceRef> {
    private final ExternalTaskRef task;
    /**
     * Returned as stored, with no read-only wrapping, so handlers share the publisher's accessor.
     */
    private final PropertyAccessor results;

    public EngineExternalTaskResultUpdated(
            ProcessInstanceRef ref,
            ExternalTaskRef task,
            PropertyAccessor results) {
        super(ref);
        this.task = task;
        this.results = results;
    }

    public ExternalTaskRef task() { return task; }

    public PropertyAccessor results() { return results; }

}
