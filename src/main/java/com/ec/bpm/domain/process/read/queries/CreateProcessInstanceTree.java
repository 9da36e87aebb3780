/*
 * Describes a request for a tree built from a set of process instances, with a flag saying whether
 * node instances belong in it. Both forAll overloads reject a null argument, wrap the references
 * in a new RefCollection and turn node instances on. withNodeInstances can switch them off before
 * the query is handed on.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.read.ProcessInstanceTree;
import com.ec.bpm.infrastructure.domain.ObjQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

public final class CreateProcessInstanceTree extends ObjQuery<ProcessInstanceTree> {
    private RefCollection<ProcessInstanceRef> processIns;
    private boolean includeNodeInstances;

    @Deprecated
    private CreateProcessInstanceTree() {
    }

    private CreateProcessInstanceTree(RefCollection<ProcessInstanceRef> processIns, boolean includeNodeInstances) {
        this.processIns = processIns;
        this.includeNodeInstances = includeNodeInstances;
    }

    public RefCollection<ProcessInstanceRef> processIns() {
        return processIns;
    }

    public static CreateProcessInstanceTree forAll(ProcessInstanceRef... processIns) {
        Guard.argNotNull("processIns", processIns);
        return new CreateProcessInstanceTree(new RefCollection<ProcessInstanceRef>(processIns), true);
    }

    public static CreateProcessInstanceTree forAll(RefCollection<ProcessInstanceRef> processIns) {
        Guard.argNotNull("processIns", processIns);
        return new CreateProcessInstanceTree(new RefCollection<ProcessInstanceRef>(processIns), true);
    }

    /**
     * Chains on the same instance, so it changes the query it is called on instead of making a new
     * one.
     */
    public CreateProcessInstanceTree withNodeInstances(boolean include) {
        this.includeNodeInstances = include;
        return this;
    }

    public boolean isToIncludeNodeInstances(){
        return includeNodeInstances;
    }
}
