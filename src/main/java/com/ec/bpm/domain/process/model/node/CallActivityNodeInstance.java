/*
 * Node instance for a call activity, recording which process it calls and the process instance
 * that call started. Both refs are set only through the constructors and have no setters; the
 * deprecated constructor leaves them null.
 */
package com.ec.bpm.domain.process.model.node;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;

public class CallActivityNodeInstance extends NodeInstance {

    private ProcessRef         process;
    private ProcessInstanceRef triggeredProcessInstance;

    @Deprecated
    protected CallActivityNodeInstance() {
    }

    public CallActivityNodeInstance(
            NodeInstanceRef of,
            ProcessRef process,
            ProcessInstanceRef triggeredProcessInstance) {

        super(of);
        this.process                   = process;
        this.triggeredProcessInstance = triggeredProcessInstance;
    }

    public ProcessRef getProcess() {
        return this.process;
    }

    public ProcessInstanceRef triggeredProcessInstance() {
        return this.triggeredProcessInstance;
    }
}
