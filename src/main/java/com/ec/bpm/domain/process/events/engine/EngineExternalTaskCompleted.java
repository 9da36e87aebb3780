/*
 * Event sourced on a process instance that pairs an external task reference with a
 * PropertyAccessor of results. Both are kept as passed, and results() returns the stored accessor
 * itself, not a read-only view.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

public class EngineExternalTaskCompleted extends DomainEvent<ProcessInstanceRef> {
    private final ExternalTaskRef task;
    /**
     * No null check, so results() can return null if the publisher passed none.
     */
    private final PropertyAccessor results;

    public EngineExternalTaskCompleted(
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
