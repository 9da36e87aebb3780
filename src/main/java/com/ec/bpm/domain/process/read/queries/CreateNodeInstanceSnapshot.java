/*
 * Describes a request for snapshots of a set of node instances, recording which node instance
 * variables, metadata entries and relations each snapshot should carry. A static forAll builds the
 * query, and chained with/without calls then edit three name lists. Each list is in one of three
 * states: null leaves that part out, an empty list includes all of it, and a non-empty list
 * includes only the named entries. The isToInclude and isToIncludeAll checks read those states
 * back, and the name getters return the lists themselves.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.read.NodeInstanceSnapshot;
import com.ec.bpm.infrastructure.domain.DomainQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class CreateNodeInstanceSnapshot extends DomainQuery<NodeInstanceSnapshot> {

    /**
     * Set only by the constructor and never reassigned afterwards.
     */
    private RefCollection<NodeInstanceRef> nodeIns;
    private List<String> nodeInstanceVarNames;
    private List<String> nodeInstanceMetaNames;
    private List<String> relationNames;

    @Deprecated
    private CreateNodeInstanceSnapshot() {
    }

    /**
     * All three name lists start null, so a bare forAll asks for no variables, metadata or
     * relations.
     */
    private CreateNodeInstanceSnapshot(RefCollection<NodeInstanceRef> nodeIns) {
        this.nodeIns = nodeIns;
        this.nodeInstanceMetaNames = null;
        this.nodeInstanceVarNames = null;
        this.relationNames = null;
    }

    public static CreateNodeInstanceSnapshot forAll(NodeInstanceRef... nodeIns) {
        Guard.argNotNull("nodeIns", nodeIns);
        return new CreateNodeInstanceSnapshot(new RefCollection<NodeInstanceRef>(nodeIns));
    }

    public static CreateNodeInstanceSnapshot forAll(RefCollection<NodeInstanceRef> nodeIns) {
        Guard.argNotNull("nodeIns", nodeIns);
        return new CreateNodeInstanceSnapshot(new RefCollection<NodeInstanceRef>(nodeIns));
    }

    public CreateNodeInstanceSnapshot withNodeInsVar(String... names) {
        Guard.argNotNull("names", names);
        // Zero names return early, so withNodeInsVar() cannot switch an excluded part to
        // include-all.
        if (names.length == 0) return this;
        // The first named entry switches the part from excluded to selected, and later calls
        // append, keeping duplicates: withNodeInsVar("a") then withNodeInsVar("a", "b") gives [a,
        // a, b].
        if (nodeInstanceVarNames == null)
            nodeInstanceVarNames = new LinkedList<>();
        nodeInstanceVarNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateNodeInstanceSnapshot withAllNodeInsVar() {
        // Replaces any earlier selection with an empty list, which the checks read as include-all;
        // a later withNodeInsVar("x") then narrows it to x alone.
        nodeInstanceVarNames = new LinkedList<>();
        return this;
    }

    public CreateNodeInstanceSnapshot withoutNodeInsVar() {
        this.nodeInstanceVarNames = null;
        return this;
    }

    public CreateNodeInstanceSnapshot withNodeInsMeta(String... names) {
        Guard.argNotNull("names", names);
        // There is no early return here, so withNodeInsMeta() with no names still creates an empty
        // list and therefore turns on all metadata.
        if (nodeInstanceMetaNames == null)
            nodeInstanceMetaNames = new LinkedList<>();
        nodeInstanceMetaNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateNodeInstanceSnapshot withAllNodeInsMeta() {
        nodeInstanceMetaNames = new LinkedList<>();
        return this;
    }

    public CreateNodeInstanceSnapshot withoutNodeInsMeta() {
        this.nodeInstanceMetaNames = null;
        return this;
    }

    public CreateNodeInstanceSnapshot withRelation(String... names) {
        Guard.argNotNull("names", names);
        // With no names this also creates an empty list, which isToIncludeAllRelations reports as
        // true.
        if (relationNames == null)
            relationNames = new LinkedList<>();
        relationNames.addAll(Arrays.asList(names));
        return this;
    }

    public CreateNodeInstanceSnapshot withAllRelations() {
        relationNames = new LinkedList<>();
        return this;
    }

    public CreateNodeInstanceSnapshot withoutRelation() {
        this.relationNames = null;
        return this;
    }

    public RefCollection<NodeInstanceRef> nodeIns() {
        return nodeIns;
    }

    public boolean isToIncludeNodeInsVar() {
        return nodeInstanceVarNames != null;
    }

    public boolean isToIncludeAllNodeInsVar() {
        // True only in the empty-list state; both a null list and a list holding names make it
        // false.
        return isToIncludeNodeInsVar() && nodeInstanceVarNames.isEmpty();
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

    public boolean isToIncludeNodeInsMeta() {
        return nodeInstanceMetaNames != null;
    }

    public boolean isToIncludeAllNodeInsMeta() {
        return isToIncludeNodeInsMeta() && nodeInstanceMetaNames.isEmpty();
    }

    public List<String> nodeInsMetaNames() {
        return nodeInstanceMetaNames;
    }
}
