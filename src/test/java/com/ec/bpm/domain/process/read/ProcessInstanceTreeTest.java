/*
 * Tests `ProcessInstanceTree`, which holds process and node instances as nested nodes under a root
 * process instance. Each node has a state, start and completion times and a definition ref.
 * Definition paths are mapped to instance paths, instance paths lead to nodes, and nodes report on
 * their own and their enclosing process instances. Clones compare equal but need `fixNodeLinks`
 * before their nodes know their full paths and tree. `merge` returns a new tree with another tree
 * hung under a chosen node.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.util.Path;
import com.ec.bpm.util.RefCollection;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class ProcessInstanceTreeTest {

    /**
     * Three distinct times let each accessor be matched to the one it should return.
     */
    static final Date Generated = new Date(1000), Started = new Date(2000), Completed = new Date(3000);

    /** Order instance, its approval node, a check sub-process under that node and its scoring node. */
    static ProcessInstanceTree orderTree() {
        // The root is still active, so its completion time is null.
        ProcessInstanceTree tree = new ProcessInstanceTree(ProcessIns, Process, Generated, ProcessInstanceState.Active, Started, null);
        ProcessInstanceTree.Node approve = tree.addNode(tree.root(), NodeIns, Node, NodeInstanceState.Completed, Started, Completed);
        // A process instance can be the child of a node instance; that is how sub-processes nest.
        ProcessInstanceTree.Node check = tree.addNode(approve, SubProcessIns, SubProcess, ProcessInstanceState.Active, Started, null);
        tree.addNode(check, SubNodeIns, SubNode, NodeInstanceState.Active, Started, null);
        return tree;
    }

    static Path<Ref> path(Ref... elements) {
        // The refs become path elements in the given order, with the root first.
        return new Path<>(RefCollection.of(elements));
    }

    @Test
    void treeReadsStatesTimesDefinitionsAndPaths() {
        ProcessInstanceTree tree = orderTree();

        // The definition path maps step by step to instance refs: `Process` to `ProcessIns`,
        // `Node` to `NodeIns`, `SubProcess` to `SubProcessIns`, `SubNode` to `SubNodeIns`.
        Path<Ref> instancePath = tree.instancePathOf(path(Process, Node, SubProcess, SubNode));
        assertEquals(List.of(ProcessIns, NodeIns, SubProcessIns, SubNodeIns), instancePath.elements());
        ProcessInstanceTree.Node score = tree.nodeAt(instancePath);
        assertEquals(SubNodeIns, score.of());
        ProcessInstanceTree.Node approve = tree.nodeAt(path(ProcessIns, NodeIns));

        assertEquals(ProcessInstanceState.Active, tree.state());
        assertEquals(NodeInstanceState.Completed, tree.nodeInsStateOf(approve));
        // A node holds either a node state or a process state, and asking for the other kind gives
        // null.
        assertNull(tree.processInsStateOf(approve));
        assertNull(tree.nodeInsStateOf(tree.root()));
        // `definitionRefIdOf` returns the global id of the definition ref rather than the ref
        // itself.
        assertEquals(Node.globalId(), tree.definitionRefIdOf(approve));
        assertEquals(Started, tree.startTimeOf(approve));
        assertEquals(Completed, tree.completionTimeOf(approve));
        assertNull(tree.completionTime());
        assertEquals(Generated, tree.time());
        // For the scoring node, both lookups give the sub-process instance around it. From the
        // sub-process node itself, the parent process instance is the root's.
        assertEquals(SubProcessIns, tree.processInsNodeOf(score).of());
        assertEquals(SubProcessIns, tree.parentProcessInsNodeOf(score).of());
        assertEquals(ProcessIns, tree.parentProcessInsNodeOf(tree.parentOf(score)).of());
        // The root has no enclosing process instance, so the answer is null.
        assertNull(tree.parentProcessInsNodeOf(tree.root()));
        assertEquals(List.of(ProcessIns, NodeIns, SubProcessIns, SubNodeIns), score.path().elements());
        assertSame(tree, ProcessInstanceTree.treeOf(score));

        // The process and node instance lists come in order from the root downwards.
        assertEquals(List.of(ProcessIns, SubProcessIns), tree.allProcessIns());
        assertEquals(List.of(NodeIns, SubNodeIns), tree.allNodeIns());
        assertEquals(2, tree.allNodeInsNodes().size());
        // `toMap` keys all four nodes by ref, and passing a class keeps only refs of that type.
        assertEquals(4, tree.toMap().size());
        assertEquals(score, tree.toMap(NodeInstanceRef.class).get(SubNodeIns));
        assertFalse(tree.toMap(ProcessInstanceRef.class).containsKey(NodeIns));
    }

    @Test
    void pathsThatLeaveTheTreeGiveNull() {
        ProcessInstanceTree tree = orderTree();

        // A path must start at the root's definition; starting at the sub-process gives null.
        assertNull(tree.instancePathOf(path(SubProcess, SubNode)));
        // Each step must be a child of the previous one, so skipping the node level gives null.
        assertNull(tree.instancePathOf(path(Process, SubNode)));
        assertNull(tree.nodeAt(path(ProcessIns, SubNodeIns)));
        assertNull(tree.nodeAt(path(NodeIns)));
        assertEquals(List.of(ProcessIns), tree.instancePathOf(path(Process)).elements());
        // An empty path throws `IndexOutOfBoundsException`.
        assertThrows(IndexOutOfBoundsException.class, () -> tree.instancePathOf(path()));
    }

    @Test
    void cloneIsEqualAndRelinksOnUse() {
        ProcessInstanceTree tree = orderTree();

        // The copy is equal and hashes the same, but its nodes are distinct objects.
        ProcessInstanceTree copy = tree.clone();
        assertEquals(tree, copy);
        assertEquals(tree.hashCode(), copy.hashCode());
        ProcessInstanceTree.Node score = copy.nodeAt(path(ProcessIns, NodeIns, SubProcessIns, SubNodeIns));
        assertNotSame(tree.nodeAt(path(ProcessIns, NodeIns, SubProcessIns, SubNodeIns)), score);
        // Before relinking, the copied node's path holds only its own ref.
        assertEquals(List.of(SubNodeIns), score.path().elements());

        // After `fixNodeLinks`, the node has its full four-step path and points at the copy as its
        // tree.
        copy.fixNodeLinks();
        assertEquals(4, score.path().elements().size());
        assertSame(copy, ProcessInstanceTree.treeOf(score));
        copy.addNode(copy.root(), NodeInstanceRef.ofCommon("ni-3", Node), Node, NodeInstanceState.Pending, Started, null);
        // Adding to the copy changes only the copy; the original root keeps one child.
        assertNotEquals(tree, copy);
        assertEquals(1, tree.root().children().size());
    }

    @Test
    void mergeHangsAnotherTreeUnderANodeOfACopy() {
        ProcessInstanceTree tree = orderTree();
        ProcessRef other = ProcessRef.ofCommon("ship", "d1");
        ProcessInstanceRef otherIns = ProcessInstanceRef.ofCommon(9, other);
        ProcessInstanceTree shipping = new ProcessInstanceTree(otherIns, other, Generated, ProcessInstanceState.Completed, Started, Completed);

        // `merge` attaches the shipping tree's root under the approval node of a new tree, and the
        // original tree gains nothing.
        ProcessInstanceTree merged = tree.merge(tree.nodeAt(path(ProcessIns, NodeIns)), shipping);

        // In the merged tree, the definition path reaches through `Node` into the other process.
        assertEquals(List.of(ProcessIns, NodeIns, otherIns), merged.instancePathOf(path(Process, Node, other)).elements());
        assertEquals(ProcessInstanceState.Completed, merged.processInsStateOf(merged.nodeAt(path(ProcessIns, NodeIns, otherIns))));
        assertNull(tree.nodeAt(path(ProcessIns, NodeIns, otherIns)));
        // The merged tree holds the two order process instances plus the shipping one.
        assertEquals(3, merged.allProcessIns().size());
    }

    @Test
    void nodesAreAddedOnlyThroughTheTree() {
        ProcessInstanceTree tree = orderTree();

        // Clearing the list returned by `children()` leaves the tree's own children unchanged.
        tree.root().children().clear();
        assertEquals(1, tree.root().children().size());
        // A node instance needs a state, a sub-process instance needs a start time, and the tree
        // needs a root state; each missing value throws `IllegalArgumentException`.
        assertThrows(IllegalArgumentException.class,
                () -> tree.addNode(tree.root(), NodeIns, Node, (NodeInstanceState) null, Started, null));
        assertThrows(IllegalArgumentException.class,
                () -> tree.addNode(tree.root(), SubProcessIns, SubProcess, ProcessInstanceState.Active, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new ProcessInstanceTree(ProcessIns, Process, Generated, null, Started, null));
    }
}
