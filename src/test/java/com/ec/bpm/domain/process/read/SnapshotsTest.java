/*
 * Tests `ProcessInstanceSnapshot`, which pairs instance trees with variable values, per-ref meta
 * values and named relations. It also tests `NodeInstanceSnapshot`, which records state and times
 * per node instance. `orderSnapshot` adds to the order tree a process variable "amount" and an
 * output variable "score" of the scoring node. Variables are looked up by name, type and tree
 * node, and `merge` and `clone` return new snapshots without changing their sources.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.infrastructure.data.Relation;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.Path;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.VariableType;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import static com.ec.bpm.domain.Fixtures.*;
import static com.ec.bpm.domain.process.read.ProcessInstanceTreeTest.orderTree;
import static com.ec.bpm.domain.process.read.ProcessInstanceTreeTest.path;
import static org.junit.jupiter.api.Assertions.*;

class SnapshotsTest {

    static ProcessInstanceSnapshot orderSnapshot(ProcessInstanceTree tree) {
        ProcessInstanceSnapshot snapshot = new ProcessInstanceSnapshot(tree);
        ValCollection<VariableInstanceRef, Object> vars = VariableInstanceValues.buildCommon(ProcessIns, "amount", 100);
        vars.addAll(VariableInstanceValues.buildCommon(SubProcessIns, SubNodeIns, VariableType.Out, "score", 7));
        // Each value is stored under its full variable instance ref, which keeps its scope and
        // type.
        vars.forEach(v -> snapshot.setVarValue(v.of(), v.value()));
        return snapshot;
    }

    @Test
    void snapshotReadsVariablesOfTreeNodes() {
        ProcessInstanceTree tree = orderTree();
        ProcessInstanceSnapshot snapshot = orderSnapshot(tree);

        // `instancePathsOf` returns a list of instance paths, and the first is used here.
        Path path = snapshot.instancePathsOf(path(Process, Node, SubProcess, SubNode)).get(0);
        ProcessInstanceTree.Node score = snapshot.treeNodeAt(path);

        // The lookup must match the type: "score" was stored as `Out`, so asking for `In` gives
        // empty.
        assertEquals(Optional.of(7), snapshot.variableOf("score", VariableType.Out, score));
        assertEquals(Optional.empty(), snapshot.variableOf("score", VariableType.In, score));
        // `Both` finds the process variable "amount" when reading from the whole tree.
        assertEquals(Optional.of(100), snapshot.variableOf("amount", VariableType.Both, tree));
        // The sub-process node does not see "amount", which belongs to the parent process
        // instance, so lookups do not climb into enclosing process instances.
        assertEquals(Optional.empty(), snapshot.variableOf("amount", VariableType.Both, snapshot.treeNodeAt(path(ProcessIns, NodeIns, SubProcessIns))));
        assertEquals(List.of(NodeIns, SubNodeIns), snapshot.allNodeIns());
        assertEquals(List.of(ProcessIns, SubProcessIns), snapshot.allProcessIns());
    }

    @Test
    void metaAndRelationsAreKeptPerRef() {
        ProcessInstanceSnapshot snapshot = orderSnapshot(orderTree());
        snapshot.setMeta(ProcessIns, MetaNames.Label, "Order 7");
        snapshot.setMeta(NodeIns, MetaNames.NodeName, "Approve");
        // Two relations with the same source and name are set. The related list below holds both
        // refs, so the second adds to the first instead of replacing it.
        snapshot.setRelation(new Relation(ProcessIns, Relations.CorrelatedNodeInstance, RefCollection.of(NodeIns)));
        snapshot.setRelation(new Relation(ProcessIns, Relations.CorrelatedNodeInstance, RefCollection.of(SubNodeIns)));

        assertEquals("Order 7", snapshot.getMeta(ProcessIns, MetaNames.Label));
        // Unset meta reads as null, while `removeMeta` reports through an `Optional`.
        assertNull(snapshot.getMeta(SubProcessIns, MetaNames.Label));
        assertEquals(Optional.of("Approve"), snapshot.removeMeta(NodeIns, MetaNames.NodeName));
        assertEquals(Optional.empty(), snapshot.removeMeta(SubNodeIns, MetaNames.NodeName));
        // Removing its only entry leaves the node instance with no meta.
        assertEquals(0, snapshot.getMeta(NodeIns).size());
        // An empty meta name is rejected.
        assertThrows(IllegalArgumentException.class, () -> snapshot.getMeta(ProcessIns, ""));

        assertEquals(List.of(NodeIns, SubNodeIns), snapshot.getRelations(Relations.CorrelatedNodeInstance, ProcessIns).related());
        // A relation name with no entries gives an empty related list rather than null.
        assertTrue(snapshot.getRelations(Relations.CorrelatedTask, ProcessIns).related().isEmpty());
        ObjCollection<Relation> named = snapshot.getRelations(Relations.CorrelatedNodeInstance);
        assertEquals(ProcessIns, named.get(0).of());
        // Clearing the handed-out related list leaves the stored relation with both refs.
        snapshot.getRelations(Relations.CorrelatedNodeInstance, ProcessIns).related().clear();
        assertEquals(2, snapshot.relations().get(0).related().size());
    }

    @Test
    void mergeAndCloneLeaveTheSourcesAlone() {
        ProcessInstanceSnapshot first = orderSnapshot(orderTree());
        first.setMeta(ProcessIns, MetaNames.Tag, "a");
        ProcessInstanceSnapshot second = new ProcessInstanceSnapshot();
        VariableInstanceRef extra = VariableInstanceRef.ofCommon("extra", SubProcessIns);
        second.setVarValue(extra, true);

        ProcessInstanceSnapshot merged = first.merge(second);
        // `second` has no tree, so the merge keeps just the one from `first`.
        assertEquals(1, merged.trees().size());
        assertEquals(Optional.of(true), merged.getVarValue(extra));
        assertEquals("a", merged.getMeta(ProcessIns, MetaNames.Tag));
        assertEquals(Optional.empty(), first.getVarValue(extra));
        // Three variables: the two from `first` plus "extra".
        assertEquals(3, merged.vars().size());

        ProcessInstanceSnapshot copy = first.clone();
        assertEquals(first.trees(), copy.trees());
        // The clone's trees are equal but distinct objects, and clearing its variables leaves
        // `first` with its two.
        assertNotSame(first.trees().get(0), copy.trees().get(0));
        copy.clearVars();
        assertEquals(2, first.vars().size());
        // Merging adds trees without removing duplicates: the same snapshot merged twice gives two
        // trees.
        assertEquals(2, ProcessInstanceSnapshot.empty().merge(first).merge(first).trees().size());
    }

    @Test
    void nodeInstanceSnapshotRecordsStatesAndTimes() {
        NodeInstanceSnapshot snapshot = new NodeInstanceSnapshot();
        snapshot.set(NodeIns, NodeInstanceState.Completed, new Date(1000), new Date(2000));
        snapshot.set(SubNodeIns, NodeInstanceState.Active, new Date(1500), null);

        assertEquals(NodeInstanceState.Completed, snapshot.stateOf(NodeIns));
        assertEquals(new Date(1000), snapshot.startTimeOf(NodeIns));
        assertEquals(new Date(2000), snapshot.completionTimeOf(NodeIns));
        assertNull(snapshot.completionTimeOf(SubNodeIns));
        NodeInstanceRef unknown = NodeInstanceRef.ofCommon("ni-9", Node);
        // A node instance that was never set reads back with null state and start time.
        assertNull(snapshot.stateOf(unknown));
        assertNull(snapshot.startTimeOf(unknown));
    }
}
