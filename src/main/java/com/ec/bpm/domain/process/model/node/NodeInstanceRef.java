/*
 * Identifies one instance of a process node. The id tuple holds the instance id, the node id and
 * the node type set encoded by EnumSets, followed by any extra ids. The accessors read positions 0
 * to 2, so those three values must stay first. Factories build fresh refs, while of(Ref) and
 * ofConvertible recover one from a plain Ref with the same type id.
 */
package com.ec.bpm.domain.process.model.node;

import com.ec.bpm.Ref;
import com.ec.bpm.util.EnumSets;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.bpmn.BpmnElements;
import com.ec.bpm.util.model.Tuple;

import java.util.EnumSet;
import java.util.Optional;

public final class NodeInstanceRef extends Ref {

    private static final String TypeId = "3b478455";

    protected NodeInstanceRef() {
    }

    private NodeInstanceRef(String nodeInstanceId, String nodeId, EnumSet<BpmnElements> nodeType, Object[] otherIds,
            String name) {
        super(TypeId,
                ObjectHelper.joinArray(
                        new Object[] {nodeInstanceId, nodeId, EnumSets.encode(nodeType)},
                        otherIds),
                name);
    }

    private NodeInstanceRef(Object[] id, String name) {
        super(TypeId, id, name);
    }

    public static NodeInstanceRef of(String nodeInstanceId, String nodeId, EnumSet<BpmnElements> nodeType, Object[] otherIds,
            String name) {
        return new NodeInstanceRef(nodeInstanceId, nodeId, nodeType, otherIds, name);
    }

    public static NodeInstanceRef ofCommon(String nodeInstanceId, String nodeId, EnumSet<BpmnElements> nodeType,
            String name) {
        return new NodeInstanceRef(nodeInstanceId, nodeId, nodeType, new Object[0], name);
    }

    /**
     * Takes the node id, type and name from the NodeRef, so the instance ref carries the node's
     * name.
     */
    public static NodeInstanceRef ofCommon(String nodeInstanceId, NodeRef node) {
        return new NodeInstanceRef(nodeInstanceId, node.nodeId(), node.nodeType(), new Object[0], node.name());
    }

    public static NodeInstanceRef of(Ref ref) {
        return ofConvertible(ref)
                .orElseThrow(() -> new RefInvalid("The reference is not a valid " + NodeInstanceRef.class.getName(), ref));
    }

    /**
     * Returns the same instance if it is already typed. A matching type id is rebuilt from its raw
     * id values and name, without checking their layout. Anything else gives empty.
     */
    public static Optional<NodeInstanceRef> ofConvertible(Ref ref) {
        Guard.argNotNull("ref", ref);

        if (ref instanceof NodeInstanceRef) {
            return Optional.of((NodeInstanceRef) ref);
        }

        Tuple ids = ref.id();
        if (ref.type().equals(TypeId)) {
            return Optional.of(new NodeInstanceRef(ids.toArray(), ref.name()));
        }

        return Optional.empty();
    }

    /**
     * Checks only the type id, not the Java class.
     */
    public static boolean isOfSameType(Ref ref) {
        Guard.argNotNull("ref", ref);

        return ref.type().equals(TypeId);
    }

    public String nodeInstanceId() {
        return id().getString(0);
    }

    public String nodeId() {
        return id().getString(1);
    }

    /**
     * Decodes the long stored at position 2 back into the BpmnElements set.
     */
    @SuppressWarnings("unchecked")
    public EnumSet<BpmnElements> nodeType() {
        return EnumSets.decode(id().getLong(2), BpmnElements.class);
    }
}
