package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValue;
import com.ec.bpm.infrastructure.domain.DomainCommand;
import com.ec.bpm.util.Guard;

/**
 * Updates a variable value.
 */
public class UpdateProcessInstanceVariable extends DomainCommand<ProcessInstanceRef> {

	private VariableInstanceValue newValue;

	/**
	 * Private; forOne(...) is the only way in and does the null checks first.
	 */
	private UpdateProcessInstanceVariable(ProcessInstanceRef processIns, VariableInstanceValue newValue) {
		super(processIns);
		this.newValue = newValue;
	}

	public VariableInstanceValue newValue() {
		return newValue;
	}

	/**
	 * Creates new instance of update variable instance command for given process instance.
	 * 
	 * @param processIns
	 *            process instance owning the variable
	 * @param newValue
	 *            new variable instance value
	 * @return fully created instance of the command
	 */
	public static UpdateProcessInstanceVariable forOne(ProcessInstanceRef processIns, VariableInstanceValue newValue) {
		// Checking before construction keeps newValue and ref non-null, which toString relies on.
		Guard.argNotNull("processIns", processIns);
		Guard.argNotNull("newValue", newValue);

		return new UpdateProcessInstanceVariable(processIns, newValue);
	}

	@Override
	public String toString() {
		// newValue.of() gives the variable reference whose scoped id is shown.
		return "Updates variable '" + newValue.of().scopedId() + "' on process instance '" + ref().globalId() + "'";
	}

}
