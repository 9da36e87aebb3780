package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;

/**
 * Aborts a process instance.
 */
public final class AbortProcessInstance extends DomainCommand<ProcessInstanceRef> {

	/**
	 * Required by serialization machines.
	 * 
	 * @deprecated Use fields-copy constructor
	 */
	@Deprecated
	private AbortProcessInstance() {
	}

	/**
	 * Creates new instance of abort process instance command.
	 * 
	 * @param ref of process instance to abort
	 */
	public AbortProcessInstance(ProcessInstanceRef ref) {
		// The ref is the process instance to abort and is what toString reports.
		super(ref);
	}

	@Override
	public String toString() {
		// Calls ref(), so toString fails if the command came from the no-argument serialization
		// constructor and ref was never filled.
		return "Aborts process instance '" + ref().globalId() + "'";
	}

}
