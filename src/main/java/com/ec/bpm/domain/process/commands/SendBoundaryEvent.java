/*
 * Carries a request to deliver a boundary event to one node instance inside a process instance.
 * The process instance is the command's target ref, while the node instance, event type, name and
 * payload sit in fields of their own. The accessors return them as stored, and toString builds a
 * log text from both refs.
 */
package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;

/**
 * Sends a boundary event to an activity node.
 */
public final class SendBoundaryEvent extends DomainCommand<ProcessInstanceRef> {

	/**
	 * Payload kept by reference exactly as passed in and returned unchanged by data().
	 */
	private Object data;
	private String name;
	private ProcessEventType type;
	/**
	 * Node instance that receives the event, kept apart from the process instance held in ref.
	 */
	private NodeInstanceRef nodeInstance;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #SendBoundaryEvent(ProcessInstanceRef, NodeInstanceRef, ProcessEventType, String, Object)} constructor
	 */
	@Deprecated
	private SendBoundaryEvent() {
	}

	public SendBoundaryEvent(ProcessInstanceRef ref, NodeInstanceRef nodeInstance, ProcessEventType type, String name,
			Object data) {
		// The process instance goes to the base command as its target ref; the other four
		// arguments are stored here without checks.
		super(ref);
		this.data = data;
		this.name = name;
		this.type = type;
		this.nodeInstance = nodeInstance;
	}

	public Object data() {
		return data;
	}

	public String name() {
		return name;
	}

	public ProcessEventType type() {
		return type;
	}

	public NodeInstanceRef nodeInstance() {
		return nodeInstance;
	}

	@Override
	public String toString() {
		// Reads type.name() and nodeInstance.globalId(), so both must be non-null here; a null
		// name simply prints as null.
		return "Sends boundary event (type: '" + type.name() + "', name: '" + name + "') to node instance '"
				+ nodeInstance.globalId() + "' of process instance '" + ref().globalId() + "'";
	}

}
