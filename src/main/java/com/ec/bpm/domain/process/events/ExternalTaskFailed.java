package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.infrastructure.expattern.ExceptionDoc;
import com.ec.bpm.util.PropertyAccessor;

/**
 * When an external executed task had failed.
 */
public final class ExternalTaskFailed extends DomainEvent<ProcessInstanceRef> {

	/**
	 * Task type that failed.
	 */
	private final String taskType;

	/**
	 * Node instance of that has started the task.
	 */
	private final NodeInstanceRef nodeInstance;

	/** Inputs: Variables this task has received. */
	private final PropertyAccessor variables;

	/**
	 * An exception containing the root cause of the failure.
	 */
	private final ExceptionDoc exception;
	
	/**
	 * External task reference.
	 */
	private final ExternalTaskRef task;


	/**
	 * Creates new instance of failed event.
	 * 
	 * @param ref
	 *            process instance reference
	 * @param taskType
	 *            type of the task that failed
	 * @param nodeInstance
	 *            node that has triggered this task
	 * @param variables
	 *            to set on the returning node instance
	 * @param exception
	 *            root cause of failure
	 * @param task
	 *            related external task
	 */
	public ExternalTaskFailed(ProcessInstanceRef ref, String taskType, NodeInstanceRef nodeInstance, PropertyAccessor variables,
							  ExceptionDoc exception, ExternalTaskRef task) {
		// Has no results or message; the failure cause lives in exception instead.
		super(ref);
		this.taskType = taskType;
		this.nodeInstance = nodeInstance;
		this.variables = variables;
		this.exception = exception;
		this.task = task;
	}

	public String taskType() {
		return taskType;
	}

	public NodeInstanceRef nodeInstance() {
		return nodeInstance;
	}

	/**
	 * Inputs: The variables this task has received.
	 * 
	 * @return task inputs
	 */
	public PropertyAccessor variables() {
		return variables;
	}

	/**
	 * Root cause of the failure, as passed; it may be null.
	 */
	public ExceptionDoc exception() {
		return exception;
	}

	public ExternalTaskRef task() {
		return task;
	}
}
