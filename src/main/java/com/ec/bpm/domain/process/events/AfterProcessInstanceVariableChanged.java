package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;

/**
 * After Event that a variable of a process instance has changed.
 */
public final class AfterProcessInstanceVariableChanged extends VariableInstanceEvent {

	private final Object oldValue;
	private final Object newValue;

	/**
	 * Constructor.
	 * 
	 * @param process
	 *            process reference
	 * @param processInstanceRef
	 *            process instance
	 * @param variableInstanceRef
	 *            reference of the variable instance which is changing
	 * @param oldValue
	 *            current value of variable instance
	 * @param newValue
	 *            value of variable instance to set
	 */
	public AfterProcessInstanceVariableChanged(ProcessRef process, ProcessInstanceRef processInstanceRef,
			VariableInstanceRef variableInstanceRef, Object oldValue, Object newValue) {
		// The base event keeps the process, the instance and the variable ref; this class adds
		// only the values.
		super(process, processInstanceRef, variableInstanceRef);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	/** Old value. Value of the variable instance before the change. */
	public final Object oldValue() {
		// Value from before the change, as passed; it may be null.
		return oldValue;
	}

	/**
	 * New value. Value of the variable instance after the change.
	 * <p/>
	 * This property is <code>readonly</code>. The change was already done.
	 */
	public final Object newValue() {
		// Fields are final, so this event cannot be changed after it is built.
		return newValue;
	}

	@Override
	public String toString() {
		return "After value of variable '" + getVariableInstanceRef().scopedId() + "' changed on process instance '"
				+ source().globalId() + "'";
	}
}
