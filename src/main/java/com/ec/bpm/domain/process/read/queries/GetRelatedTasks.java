/*
 * Query for UserTaskRef values related to either a process instance or a node instance. The
 * private constructor is reached only through ofProcessIns and ofNodeIns. Each factory sets one
 * field and leaves the other null, so a handler tells the two cases apart by which getter returns
 * a non-null value.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.infrastructure.domain.RefQuery;

final public class GetRelatedTasks extends RefQuery<UserTaskRef> {

    private Ref processIns;
    private Ref nodeIns;

    @Deprecated
    private GetRelatedTasks() {
    }

    private GetRelatedTasks(final Ref processIns, final Ref nodeIns) {
        this.processIns = processIns;
        this.nodeIns = nodeIns;
    }

    public Ref getProcessIns() {
        return processIns;
    }

    public Ref getNodeIns() {
        return nodeIns;
    }

    public static GetRelatedTasks ofProcessIns(final Ref processIns) {
        return new GetRelatedTasks(processIns, null);
    }

    public static GetRelatedTasks ofNodeIns(final Ref nodeIns) {
        return new GetRelatedTasks(null, nodeIns);
    }
}
