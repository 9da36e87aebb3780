/*
 * Describes a request for snapshots of a set of process instances. It makes separate choices for
 * process instance variables, node instance variables, process instance metadata, node instance
 * metadata and relations, plus a flag for whether node instances are included at all. Each of the
 * five name lists has three states: null excludes that part, an empty list includes all of it, and
 * a non-empty list includes only the named entries. A static forAll builds the query, chained
 * with/without calls edit it, and the isToInclude checks and name getters read the result back.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.read.ProcessInstanceSnapshot;
import com.ec.bpm.infrastructure.domain.DomainQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class CreateProcessInstanceSnapshot extends DomainQuery<ProcessInstanceSnapshot> {

    private RefCollection<ProcessInstanceRef> processIns;
    private List<String> processInstanceVarNames;
    private List<String> nodeInstanceVarNames;
    private List<String> processInstanceMetaNames;
    private List<String> nodeInstanceMetaNames;
    private List<String> relationNames;
    private boolean includeNodeInstances;

    @Deprecated
    private CreateProcessInstanceSnapshot() {
    }

    /**
     * Every list starts null, so a bare forAll asks for no variables, metadata or relations.
     * includeNodeInstances starts true, so node instances are wanted unless
     * withNodeInstances(false) is called.
     */
    private CreateProcessInstanceSnapshot(RefCollection<ProcessInstanceRef> processIns) {
        this.processIns = processIns;
        this.nodeInstanceMetaNames = null;
        this.nodeInstanceVarNames = null;
        this.processInstanceMetaNames = null;
        this.processInstanceVarNames = null;
        this.relationNames = null;
        this.includeNodeInstances = true;
    }

    public RefCollection<ProcessInstanceRef> processIns() {
        return processIns;
    }

    public static CreateProcessInstanceSnapshot forAll(ProcessInstanceRef... processIns) {
        Guard.argNotNull("processIns", processIns);
        return new CreateProcessInstanceSnapshot(new RefCollection<ProcessInstanceRef>(processIns));
    }

    public static CreateProcessInstanceSnapshot forAll(RefCollection<ProcessInstanceRef> processIns) {
        Guard.argNotNull("processIns", processIns);
        return new CreateProcessInstanceSnapshot(new RefCollection<ProcessInstanceRef>(processIns));
    }

    public CreateProcessInstanceSnapshot withProcessInsVar(String... names) {
        Guard.argNotNull("names", names);
        // Zero names leave the state untouched, so withProcessInsVar() on an excluded part keeps
        // it excluded instead of switching it to include-all.
        if (names.length == 0) return this;
        // Appends to any existing selection, and repeated names stay in the list as duplicates.
        if (processInstanceVarNames == null)
            processInstanceVarNames = new LinkedList<>();
        processInstanceVarNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateProcessInstanceSnapshot withAllProcessInsVar() {
        // Discards any earlier named selection; the resulting empty list stands for all process
        // instance variables.
        processInstanceVarNames = new LinkedList<>();
        return this;
    }

    public CreateProcessInstanceSnapshot withNodeInsVar(String... names) {
        Guard.argNotNull("names", names);
        // Same early return as for process variables, so an empty call never turns on all node
        // instance variables.
        if (names.length == 0) return this;
        if (nodeInstanceVarNames == null)
            nodeInstanceVarNames = new LinkedList<>();
        nodeInstanceVarNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateProcessInstanceSnapshot withAllNodeInsVar() {
        // Discards any earlier named selection; the resulting empty list stands for all node
        // instance variables.
        nodeInstanceVarNames = new LinkedList<>();
        return this;
    }

    public CreateProcessInstanceSnapshot withoutProcessInsVar() {
        this.processInstanceVarNames = null;
        return this;
    }

    public CreateProcessInstanceSnapshot withoutNodeInsVar() {
        this.nodeInstanceVarNames = null;
        return this;
    }

    public CreateProcessInstanceSnapshot withProcessInsMeta(String... names) {
        Guard.argNotNull("names", names);
        // There is no early return here, so withProcessInsMeta() with no names creates an empty
        // list, and isToIncludeAllProcessInsMeta then reports true.
        if (processInstanceMetaNames == null)
            processInstanceMetaNames = new LinkedList<>();

        processInstanceMetaNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateProcessInstanceSnapshot withAllProcessInsMeta() {
        processInstanceMetaNames = new LinkedList<>();
        return this;
    }

    public CreateProcessInstanceSnapshot withoutProcessInsMeta() {
        this.processInstanceMetaNames = null;
        return this;
    }

    public CreateProcessInstanceSnapshot withNodeInsMeta(String... names) {
        Guard.argNotNull("names", names);
        // As with process metadata, an empty call leaves an empty list, which means all node
        // instance metadata.
        if (nodeInstanceMetaNames == null)
            nodeInstanceMetaNames = new LinkedList<>();
        nodeInstanceMetaNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateProcessInstanceSnapshot withAllNodeInsMeta() {
        nodeInstanceMetaNames = new LinkedList<>();
        return this;
    }

    public CreateProcessInstanceSnapshot withoutNodeInsMeta() {
        this.nodeInstanceMetaNames = null;
        return this;
    }

    public CreateProcessInstanceSnapshot withRelation(String... names) {
        Guard.argNotNull("names", names);
        // An empty call here also creates an empty list, which isToIncludeAllRelations reads as
        // every relation.
        if (relationNames == null)
            relationNames = new LinkedList<>();
        relationNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateProcessInstanceSnapshot withAllRelations() {
        relationNames = new LinkedList<>();
        return this;
    }

    public CreateProcessInstanceSnapshot withoutRelation() {
        this.relationNames = null;
        return this;
    }

    public boolean isToIncludeProcessInsVar() {
        return processInstanceVarNames != null;
    }

    public boolean isToIncludeNodeInsVar() {
        return nodeInstanceVarNames != null;
    }

    public boolean isToIncludeAllProcessInsVar() {
        // After withProcessInsVar("a") this is false while isToIncludeProcessInsVar is true; after
        // withAllProcessInsVar both are true.
        return isToIncludeProcessInsVar() && processInstanceVarNames.isEmpty();
    }

    public boolean isToIncludeAllNodeInsVar() {
        return isToIncludeNodeInsVar() && nodeInstanceVarNames.isEmpty();
    }

    public List<String> processInsVarNames() {
        return processInstanceVarNames;
    }

    public List<String> nodeInsVarNames() {
        return nodeInstanceVarNames;
    }

    public List<String> relationNames() {
        return relationNames;
    }

    public boolean isToIncludeRelations() {
        return relationNames != null;
    }

    public boolean isToIncludeAllRelations() {
        return isToIncludeRelations() && relationNames.isEmpty();
    }

    public boolean isToIncludeProcessInsMeta() {
        return processInstanceMetaNames != null;
    }

    public boolean isToIncludeNodeInsMeta() {
        return nodeInstanceMetaNames != null;
    }

    public boolean isToIncludeAllProcessInsMeta() {
        return isToIncludeProcessInsMeta() && processInstanceMetaNames.isEmpty();
    }

    public boolean isToIncludeAllNodeInsMeta() {
        return isToIncludeNodeInsMeta() && nodeInstanceMetaNames.isEmpty();
    }

    /**
     * Independent of the node instance variable and metadata lists, which keep their state
     * whatever this flag is set to.
     */
    public CreateProcessInstanceSnapshot withNodeInstances(boolean include) {
        this.includeNodeInstances = include;
        return this;
    }

    public boolean isToIncludeNodeInstances() {
        return includeNodeInstances;
    }

    /**
     * Returns the field itself, so changes the caller makes to the list change this query.
     */
    public List<String> processInsMetaNames() {
        return processInstanceMetaNames;
    }

    public List<String> nodeInsMetaNames() {
        return nodeInstanceMetaNames;
    }
}
