package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;
import com.ec.bpm.util.Maps;
import com.ec.bpm.util.PropertyAccessor;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * Writes an event log line.
 */
public final class WriteEventLog extends DomainCommand<ProcessInstanceRef> {

	/**
	 * Node from where the event was fired.
	 */
	private NodeInstanceRef nodeInstance;

	/**
	 * Type of the event.
	 */
	private String type;

	/**
	 * The description of the event.
	 */
	private String description;

	/**
	 * The data of the log line.
	 */
	private Map<String, PropertyAccessor> data;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #WriteEventLog(ProcessInstanceRef, NodeInstanceRef, String, String, Map)} constructor.
	 */
	@Deprecated
	private WriteEventLog() {
	}

	/**
	 * Constructor
	 * 
	 * @param ref
	 * @param nodeInstance
	 * @param type
	 * @param description
	 * @param data
	 */
	public WriteEventLog(ProcessInstanceRef ref, NodeInstanceRef nodeInstance, String type,
			String description, Map<String, PropertyAccessor> data) {
		super(ref);
		this.nodeInstance = nodeInstance;
		this.type = type;
		this.description = description;
		this.data = data;
	}

	/**
	 * Constructor with empty data.
	 * 
	 * @param ref
	 * @param nodeInstance
	 * @param type
	 * @param description
	 */
	public WriteEventLog(ProcessInstanceRef ref, NodeInstanceRef nodeInstance, String type,
			String description) {
		// A new map from Maps.build() means data() always gets a map, never null, on this path.
		this(ref, nodeInstance, type, description, Maps.build());
	}

	public Optional<NodeInstanceRef> nodeInstance() {
		// nodeInstance may be null when the line is not tied to a node; callers get an Optional.
		return Optional.ofNullable(nodeInstance);
	}

	public String type() {
		return type;
	}

	public String description() {
		return description;
	}

	public Map<String, PropertyAccessor> data() {
		// An unmodifiable view over the stored map; changes made through the map given to the
		// constructor still show.
		return Collections.unmodifiableMap(data);
	}

}
