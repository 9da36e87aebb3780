package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;

/**
 * Send process instance event.
 */
public final class SendProcessInstanceEvent extends DomainCommand<ProcessInstanceRef> {
	private Object data;
	private String name;
	private ProcessEventType type;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #SendProcessInstanceEvent(ProcessInstanceRef, ProcessEventType, String, Object)} constructor
	 */
	@Deprecated
	private SendProcessInstanceEvent() {
	}

	public SendProcessInstanceEvent(ProcessInstanceRef ref, ProcessEventType type, String name,
			Object data) {
		// The event goes to this one process instance, unlike the global variant, which uses an
		// empty ref.
		super(ref);
		this.data = data;
		this.name = name;
		this.type = type;
	}

	/**
	 * Payload as passed; it may be null and is not copied.
	 */
	public Object data() {
		return data;
	}

	public String name() {
		return name;
	}

	public ProcessEventType type() {
		return type;
	}
}
