package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.infrastructure.domain.DomainCommand;
import com.ec.bpm.util.EmptyRef;

/**
 * Send global process instance event.
 */
public final class SendGlobalProcessInstanceEvent extends DomainCommand<EmptyRef> {
	private Object data;
	private String name;
	private ProcessEventType type;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #SendGlobalProcessInstanceEvent(ProcessEventType, String, Object)}
	 *             constructor
	 */
	@Deprecated
	private SendGlobalProcessInstanceEvent() {
	}

	public SendGlobalProcessInstanceEvent(ProcessEventType type, String name, Object data) {
		// A global event names no single instance, so the shared empty ref stands in as its
		// target.
		super(EmptyRef.instance());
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
