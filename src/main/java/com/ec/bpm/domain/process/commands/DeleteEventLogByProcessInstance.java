package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.infrastructure.domain.DomainCommand;

/**
 * Deletes all event log items of a exact process instance.
 */
public final class DeleteEventLogByProcessInstance extends DomainCommand<ProcessInstanceRef> {

    /**
     * Reflective constructor of this type.
     * 
     * @deprecated Use the {@link #DeleteEventLogByProcessInstance(ProcessInstanceRef)} constructor.
     */
    @Deprecated
    private DeleteEventLogByProcessInstance() {
    }

    /**
     * Deletes the whole event log of the given process instance, not single lines.
     */
    public DeleteEventLogByProcessInstance(ProcessInstanceRef ref) {
        super(ref);
    }
}
