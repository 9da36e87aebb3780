package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.util.PropertyAccessor;

import java.time.Instant;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * After an event log line was written.
 */
public final class EventLogWrote extends DomainEvent<ProcessInstanceRef> {

	/**
	 * Node from where the event was fired.
	 */
	private final NodeInstanceRef nodeInstance;

	/**
	 * Type of the event.
	 */
	private final String type;

	/**
	 * Description of the event.
	 */
	private final String description;

	/**
	 * The data of the log line.
	 */
	private final Map<String, PropertyAccessor> data;

	/**
	 * Log time of the entry.
	 */
	private final Instant logTime;


	/**
	 * Creates new instance of event log written event.
	 * 
	 * @param ref
	 *            process instance reference
	 * @param nodeInstance
	 *            node from where the event was fired
	 * @param type
	 *            type of the event
	 * @param description
	 *            node action description
	 * @param data
	 *            data of the log line
	 * @param logTime
     *            log time of the log line
	 */
	public EventLogWrote(ProcessInstanceRef ref, Instant logTime, NodeInstanceRef nodeInstance, String type,String description, Map<String, PropertyAccessor> data) {
		// logTime comes second in the arguments, but the stored fields match the WriteEventLog
		// command plus the time.
		super(ref);
		this.logTime = logTime;
		this.nodeInstance = nodeInstance;
		this.type = type;
		this.description = description;
		this.data = data;
	}

	public Optional<NodeInstanceRef> nodeInstance() {
		// Empty when the line is not tied to a node.
		return Optional.ofNullable(nodeInstance);
	}

	public String type() {
		return type;
	}

	public String description() {
		return description;
	}

	public Map<String, PropertyAccessor> data() {
		// Read-only view over the stored map; no copy is made.
		return Collections.unmodifiableMap(data);
	}

	public Instant logTime() { return logTime; }
}
