package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;
import com.ec.bpm.util.PropertyAccessor;

/**
 * Creates a new process instance of a process.
 */
public final class CreateProcessInstance extends DomainCommand<ProcessRef> {

	/** A parameters/variables set for new process instance. */
	private PropertyAccessor parameters;

	/** Additional metadata. */
	private PropertyAccessor meta;

	/**
	 * Required by serialization machines.
	 * 
	 * @deprecated Use fields-copy constructor
	 */
	@Deprecated
	protected CreateProcessInstance() {
	}

	/**
	 * Creates new instance of the command.
	 * 
	 * @param processRef
	 *            of the process to create instance for
	 */
	public CreateProcessInstance(ProcessRef processRef) {
		super(processRef);
		// Both maps start empty so parameters(), meta() and toString never meet a null accessor
		// when built through this constructor.
		this.parameters = PropertyAccessor.empty();
		this.meta = PropertyAccessor.empty();
	}

	/**
	 * Creates new instance of create process instance command.
	 * 
	 * @param processRef
	 *            of the process to create instance for
	 * @param parameters
	 *            to put into new process instance
	 */
	public CreateProcessInstance(ProcessRef processRef, PropertyAccessor parameters) {
		super(processRef);
		// Stored as given; a null here makes parameters() and toString fail later, not at
		// construction.
		this.parameters = parameters;
		this.meta = PropertyAccessor.empty();
	}

	/**
	 * Creates new instance of create process instance command.
	 * 
	 * @param processRef
	 *            of the process to create instance for
	 * @param parameters
	 *            that will represent variables
	 * @param meta
	 *            information of new process instance
	 */
	public CreateProcessInstance(ProcessRef processRef, PropertyAccessor parameters, PropertyAccessor meta) {
		super(processRef);
		this.parameters = parameters;
		// Neither accessor is checked for null, and each is kept as passed.
		this.meta = meta;
	}

	/**
	 * Gets the parameters/variables for new process instance.
	 * 
	 * @return newly created accessor to parameters/variables map
	 */
	public PropertyAccessor parameters() {
		// Returns a read-only view, so holders of the command cannot change the variables it
		// carries.
		return parameters.asReadOnly();
	}

	/**
	 * Gets the meta object of new process instance.
	 * 
	 * @return newly created accessor to metadata map object
	 */
	public PropertyAccessor meta() {
		// Same read-only view as parameters(), for the metadata.
		return meta.asReadOnly();
	}

	@Override
	public String toString() {
		// Reads the stored accessors directly, so both must be non-null when this is called.
		return "Creates instance of process '" + ref().globalId() + "' with " + parameters.size()
				+ " input variables and " + meta.size() + " meta";
	}

}
