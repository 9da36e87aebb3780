/*
 * Five lifecycle states a process instance can be in.
 */
package com.ec.bpm.domain.process.model.process;

public enum ProcessInstanceState {
	Pending, Active, Completed, Aborted, Suspended;
}
