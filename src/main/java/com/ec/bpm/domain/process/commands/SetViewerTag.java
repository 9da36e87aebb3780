package com.ec.bpm.domain.process.commands;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;
import com.ec.bpm.util.Guard;

/**
 * Sets a viewer tag to given process, case or task instance.
 */
public class SetViewerTag extends DomainCommand<Ref> {
	private String newTag;
	private ProcessInstanceRef correlationProcessIns;

	/**
	 * Reflective constructor of this type.
	 * 
	 * @deprecated Use the {@link #on(Ref, String, ProcessInstanceRef)} factory method
	 */
	@Deprecated
	private SetViewerTag() {
	}

	/**
	 * Private so that instances are made only through on(...).
	 */
	private SetViewerTag(Ref owner, String newTag, ProcessInstanceRef correlatedProcessIns) {
		super(owner);
		// Both refs are checked, but newTag is not, so a null tag is accepted.
		Guard.argNotNull("owner", owner);
		Guard.argNotNull("correlatedProcessIns", correlatedProcessIns);
		// The correlated process instance can differ from the owner, for example when the owner is
		// a task or a case.
		this.correlationProcessIns = correlatedProcessIns;
		this.newTag = newTag;
	}

	/**
	 * Gets a new tag.
	 * 
	 * @return tag
	 */
	public String newTag() {
		return newTag;
	}

	/**
	 * Gets a correlated process instance
	 * 
	 * @return reference of correlated process instance
	 */
	public ProcessInstanceRef correlatedProcessIns() {
		return correlationProcessIns;
	}

	/**
	 * Creates new instance of set viewer tag command.
	 * 
	 * @param obj
	 *            process, case or task
	 * @param newTag
	 *            set tag
	 * @param correlatedProcessIns
	 *            correlated process instance
	 * @return set viewer tag command
	 */
	public static SetViewerTag on(Ref obj, String newTag, ProcessInstanceRef correlatedProcessIns) {
		// Arguments are checked in the constructor, so a null owner or correlated instance fails
		// here.
		return new SetViewerTag(obj, newTag, correlatedProcessIns);
	}
}
