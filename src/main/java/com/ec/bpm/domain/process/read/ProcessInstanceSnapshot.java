/*
 * Combines a collection of process instance trees with the meta and vars maps inherited from
 * SnapshotBase. Lookups walk the trees in collection order and either gather or pick per-tree
 * results. merge and clone build new snapshots and leave this one's tree collection unchanged.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.Path;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;

import java.util.LinkedHashSet;
import java.util.Set;

public class ProcessInstanceSnapshot extends SnapshotBase {

    private ObjCollection<ProcessInstanceTree> trees;

    public ProcessInstanceSnapshot() {
        this(new ObjCollection<ProcessInstanceTree>());
    }

    public ProcessInstanceSnapshot(ProcessInstanceTree... trees) {
        this(ObjCollection.of(trees));
    }

    public ProcessInstanceSnapshot(ObjCollection<ProcessInstanceTree> trees) {
        this.trees = trees;
    }

    public static ProcessInstanceSnapshot empty() {
        return new ProcessInstanceSnapshot(ObjCollection.empty());
    }


    public ObjCollection<ProcessInstanceTree> trees() {
        return trees;
    }

    public String getMeta(Ref ref, String name) {
        Guard.argNotNull("ref", ref);
        Guard.argNotEmpty("name", name);
        PropertyAccessor p = meta.get(ref);
        // Returns null both when the reference has no metadata and when the named string is
        // absent.
        return (p == null) ? null : p.getStr(name).orElse(null);
    }

    public RefCollection<NodeInstanceRef> allNodeIns() {
        // The set drops node instances that more than one tree lists and keeps first-seen order;
        // trees.size() * 10 only sets the initial capacity.
        Set<NodeInstanceRef> nodeIns = new LinkedHashSet<>(trees.size() * 10);

        for (ProcessInstanceTree tree : trees) {
            nodeIns.addAll(tree.allNodeIns());
        }

        return new RefCollection<>(nodeIns);
    }

    public RefCollection<ProcessInstanceRef> allProcessIns() {
        Set<ProcessInstanceRef> procIns = new LinkedHashSet<>(trees.size());

        for (ProcessInstanceTree tree : trees) {
            procIns.addAll(tree.allProcessIns());
        }

        return new RefCollection<>(procIns);
    }

    /**
     * merges with another snapshot resulting in a new snapshot -- neither this, nor the other snapshot's collections are changed
     */
    public ProcessInstanceSnapshot merge(ProcessInstanceSnapshot other) {
        Guard.argNotNull("other", other);
        // The result starts with its own collection of clones of this snapshot's trees.
        ProcessInstanceSnapshot newSnapshot = clone();
        // The other snapshot's trees are added as the same objects, not clones, so the result
        // shares them with other.
        newSnapshot.trees.addAll(other.trees);
        // For any key both snapshots hold, other's entry replaces this snapshot's.
        newSnapshot.meta.putAll(other.meta);
        newSnapshot.vars.putAll(other.vars);
        return newSnapshot;
    }


    /**
     * returns node instance paths for a given node definition path
     */
    public ObjCollection<Path> instancePathsOf(Path nodeDefPath) {
        Guard.argNotNull("nodeDefPath", nodeDefPath);

        ObjCollection<Path> paths = new ObjCollection<>();

        for (ProcessInstanceTree t : trees) {
            // Each tree gives at most one path. Trees with no match return null and are skipped,
            // so the result may be empty.
            Path path = t.instancePathOf(nodeDefPath);
            if (path != null) {
                paths.add(path);
            }
        }

        return paths;
    }


    /**
     * returns the first tree node found at a given node instance path, or null
     */
    public ProcessInstanceTree.Node treeNodeAt(Path nodeInsPath) {
        Guard.argNotNull("nodeInsPath", nodeInsPath);

        for (ProcessInstanceTree t : trees) {
            // Trees are tried in collection order and the first hit wins, even if later trees also
            // hold the path.
            ProcessInstanceTree.Node n = t.nodeAt(nodeInsPath);
            if (n != null) {
                return n;
            }
        }

        return null;
    }

    /**
     * fixes the node links of every tree
     */
    public void fixTreeNodeLinks() {
        for (ProcessInstanceTree t : trees) {
            t.fixNodeLinks();
        }
    }


    @Override
    public ProcessInstanceSnapshot clone() {
        // The collection is presized to the tree count and filled with per-tree clones; the meta
        // and vars entries are copied, but their values are shared.
        ProcessInstanceSnapshot newSnapshot = new ProcessInstanceSnapshot(new ObjCollection<>(trees.size()));
        for (ProcessInstanceTree t : trees) {
            newSnapshot.trees().add(t.clone());
        }
        newSnapshot.meta.putAll(meta);
        newSnapshot.vars.putAll(vars);
        return newSnapshot;
    }
}
