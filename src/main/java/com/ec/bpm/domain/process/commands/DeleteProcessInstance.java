package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;

/**
 * Deletes a process instance.
 */
public final class DeleteProcessInstance extends DomainCommand<ProcessInstanceRef> {

	/**
	 * Required by serialization machines.
	 * 
	 * @deprecated Use fields-copy constructor
	 */
	@Deprecated
	private DeleteProcessInstance() {
	}

	/**
	 * Creates new instance of delete process instance command.
	 * 
	 * @param ref of process instance to delete
	 */
	public DeleteProcessInstance(ProcessInstanceRef ref) {
		// The ref names the process instance that will be deleted.
		super(ref);
	}

	@Override
	public String toString() {
		// Needs a non-null ref, which the public constructor supplies and the serialization
		// constructor does not.
		return "Deletes process instance '" + ref().globalId() + "'";
	}

}
