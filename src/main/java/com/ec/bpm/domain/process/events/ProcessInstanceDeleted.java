/*
 * Event raised when a process instance is deleted. It carries only the process and process
 * instance references inherited from ProcessInstanceEvent.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;

public class ProcessInstanceDeleted extends ProcessInstanceEvent {

    public ProcessInstanceDeleted(ProcessRef process, ProcessInstanceRef processInstanceRef) {
        super(process, processInstanceRef);
    }
}
