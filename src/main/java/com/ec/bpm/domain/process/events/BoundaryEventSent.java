package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

/**
 * Boundary event was sent to the specified node.
 */
public final class BoundaryEventSent extends DomainEvent<ProcessInstanceRef> {

	private Object data;
	private String name;
	private ProcessEventType type;
	private NodeInstanceRef nodeInstance;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #BoundaryEventSent(ProcessInstanceRef, NodeInstanceRef, ProcessEventType, String, Object)} constructor
	 */
	@Deprecated
	private BoundaryEventSent() {
	}

	public BoundaryEventSent(ProcessInstanceRef ref, NodeInstanceRef nodeInstance, ProcessEventType type, String name,
			Object data) {
		// Carries the same fields as SendBoundaryEvent, so this event records that command after
		// it ran.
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
}
