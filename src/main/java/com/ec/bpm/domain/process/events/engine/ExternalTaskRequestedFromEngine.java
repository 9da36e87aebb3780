/*
 * Event sourced on a process instance that describes one external task: its reference, a free-form
 * type string, the node instance it belongs to and a PropertyAccessor of variables. All are stored
 * as passed with no null checks and returned unchanged.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

public final class ExternalTaskRequestedFromEngine extends DomainEvent<ProcessInstanceRef> {
    private final String taskType;
    private final NodeInstanceRef nodeInstance;
    private final PropertyAccessor variables;
    private final ExternalTaskRef task;

    /**
     * The parameter order differs from the field order: the task comes first and the
     * process-instance source third. Positional callers must keep this sequence, because
     * NodeInstanceRef and ProcessInstanceRef are different types but the String and accessor
     * arguments sit at the end.
     */
    public ExternalTaskRequestedFromEngine(
            ExternalTaskRef task,
            NodeInstanceRef nodeInstance,
            ProcessInstanceRef ref,
            String taskType,
            PropertyAccessor variables) {
        super(ref);
        this.taskType = taskType;
        this.nodeInstance = nodeInstance;
        this.variables = variables;
        this.task = task;
    }

    public String taskType() {
        return taskType;
    }

    public NodeInstanceRef nodeInstance() {
        return nodeInstance;
    }

    /**
     * Returns the stored accessor, not a read-only view.
     */
    public PropertyAccessor variables() {
        return variables;
    }

    public ExternalTaskRef task() {
        return task;
    }
}
