package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

/**
 * After an external executed task was successfully <b>completed</b>.
 */
public final class ExternalTaskCompleted extends DomainEvent<ProcessInstanceRef> {

	/**
	 * Task type that was completed.
	 */
	private final String taskType;

	/**
	 * Node instance of that has started the task.
	 */
	private final NodeInstanceRef nodeInstance;

	/** Inputs: Variables this task has received. */
	private final PropertyAccessor variables;

	/**
	 * Outputs of the task, kept apart from the inputs in variables.
	 */
	private final PropertyAccessor results;
	
	private final ExternalTaskRef task;
	
	private final String message;

	/**
	 * Creates new instance of completed event.
	 * 
	 * @param taskType
	 *            type of the task that was completed
	 * @param nodeInstance
	 *            node that has triggered this task
	 * @param variables
	 *            to set on the returning node instance
	 */
	public ExternalTaskCompleted(ProcessInstanceRef ref, String taskType, NodeInstanceRef nodeInstance, PropertyAccessor variables, PropertyAccessor results, ExternalTaskRef task, String message) {
		// None of the arguments are checked; all are kept as passed.
		super(ref);
		this.taskType = taskType;
		this.nodeInstance = nodeInstance;
		this.variables = variables;
		this.results = results;
		this.task = task;
		this.message = message;
	}

	public String message(){
		return message;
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

	public PropertyAccessor results(){ return results; }

	public ExternalTaskRef task() {
		return task;
	}
}
