/*
 * Immutable domain event raised against a process instance, whose ProcessInstanceRef is the event
 * source, announcing that an external task is needed for a node instance. It carries the task
 * reference, a task type string, the node instance reference and the variables handed to the task.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

public final class ExternalTaskRequested extends DomainEvent<ProcessInstanceRef> {
    private final String taskType;
    private final NodeInstanceRef nodeInstance;
    private final PropertyAccessor variables;
    private final ExternalTaskRef task;

    /**
     * Argument order differs from the field order: the task reference comes before the type
     * string.
     */
    public ExternalTaskRequested(ProcessInstanceRef ref, ExternalTaskRef task, String taskType, NodeInstanceRef nodeInstance, PropertyAccessor variables) {
        super(ref);
        this.task = task;
        this.taskType = taskType;
        this.nodeInstance = nodeInstance;
        this.variables = variables;
    }

    public ExternalTaskRef task() {
        return this.task;
    }

    /**
     * Exposes the taskType field under the name taskName.
     */
    public String taskName() {
        return this.taskType;
    }

    public NodeInstanceRef nodeInstance() {
        return this.nodeInstance;
    }

    public PropertyAccessor variables() {
        // Returns variables.asReadOnly() on each call instead of the stored accessor itself.
        return variables.asReadOnly();
    }
}
