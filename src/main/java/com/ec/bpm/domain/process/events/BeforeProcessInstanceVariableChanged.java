package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;

/**
 * Before Event that a variable of a process instance has changed.
 */
public final class BeforeProcessInstanceVariableChanged extends VariableInstanceEvent {

	/**
	 * Not final, unlike the after event; only the constructor assigns these in the shown code.
	 */
	private Object oldValue;
	private Object newValue;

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
	public BeforeProcessInstanceVariableChanged(ProcessRef process, ProcessInstanceRef processInstanceRef,
			VariableInstanceRef variableInstanceRef, Object oldValue, Object newValue) {
		super(process, processInstanceRef, variableInstanceRef);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	/** Old value. Value of the variable instance before the change. */
	public final Object oldValue() {
		return oldValue;
	}

	/**
	 * New value. Value of the variable instance after the change.
	 */
	public final Object newValue() {
		return newValue;
	}

	@Override
	public String toString() {
		// source() is the process instance that holds the variable.
		return "Before value of variable '" + getVariableInstanceRef().scopedId() + "' changed on process instance '"
				+ source().globalId() + "'";
	}
}
