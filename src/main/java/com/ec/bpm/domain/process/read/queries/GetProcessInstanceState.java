/*
 * Query object that asks for the ProcessInstanceState of one or more process instances, as a
 * ValQuery keyed by ProcessInstanceRef. Callers can only build it through the two forAll
 * factories. Each factory wraps the given refs in a new RefCollection before the private
 * constructor stores it, and handlers read the refs back through processIns().
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

final public class GetProcessInstanceState extends ValQuery<ProcessInstanceRef, ProcessInstanceState> {

    private RefCollection<ProcessInstanceRef> processIns;

    @Deprecated
    private GetProcessInstanceState() {
    }

    private GetProcessInstanceState(RefCollection<ProcessInstanceRef> processIns) {
        // Guard rejects a null collection here; both factories pass a newly constructed
        // RefCollection.
        Guard.argNotNull("processIns", processIns);
        this.processIns = processIns;
    }

    public static GetProcessInstanceState forAll(final ProcessInstanceRef ... refs) {
        return new GetProcessInstanceState(new RefCollection<>(refs));
    }

    public static GetProcessInstanceState forAll(final RefCollection<ProcessInstanceRef> refs) {
        return new GetProcessInstanceState(new RefCollection<>(refs));
    }

    public RefCollection<ProcessInstanceRef> processIns() { return processIns; }
}
