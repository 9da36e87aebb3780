/*
 * String keys naming relation kinds; All returns a new array on each call, so changing the
 * returned array does not affect the constants or later calls.
 */
package com.ec.bpm.domain.process.read;

public final class Relations {

	public static final String DataHolderVariable = "ecbpm.domain.process.data_holder_var";
	public static final String CorrelatedNodeInstance = "ecbpm.domain.task.correlated_node_instance";
	public static final String CorrelatedProcessInstance = "ecbpm.domain.task.correlated_process_instance";
	public static final String CorrelatedTask = "ecbpm.domain.task.correlated_task";

	public static String[] All(){
		return new String[] { DataHolderVariable, CorrelatedProcessInstance, CorrelatedNodeInstance, CorrelatedTask};
	}
}
