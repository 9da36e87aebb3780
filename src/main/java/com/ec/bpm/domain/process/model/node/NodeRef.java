/*
 * Identifies a process node by its id and its BpmnElements type set, encoded by EnumSets. Both are
 * stored first in the id tuple and followed by any extra ids. Both constructors are private: of
 * and ofCommon build new refs, and of(Ref) and ofConvertible turn a plain Ref with the same type
 * id back into a NodeRef.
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

public final class NodeRef extends Ref {

    private static final String TypeId = "f2e3eaaa";

    @Deprecated
    protected NodeRef() {
    }

    private NodeRef(String id, EnumSet<BpmnElements> type, Object[] otherIds, String name) {
        super(TypeId, ObjectHelper.joinArray(new Object[] {id, EnumSets.encode(type)}, otherIds), name);
    }

    private NodeRef(Object[] id, String name) {
        super(TypeId, id, name);
    }

    public static NodeRef of(String id, EnumSet<BpmnElements> type, Object[] otherIds, String name) {
        return new NodeRef(id, type, otherIds, name);
    }

    public static NodeRef ofCommon(String id, EnumSet<BpmnElements> type, String name) {
        return new NodeRef(id, type, new Object[0], name);
    }

    public static NodeRef of(Ref ref) {

        return ofConvertible(ref)
                .orElseThrow(() -> new RefInvalid("The reference is not a valid " + NodeRef.class.getName(), ref));
    }

    public String nodeId() {
        return id().getString(0);
    }

    /**
     * Reads position 1 as a long and decodes it, so the encoded type must stay second.
     */
    public EnumSet<BpmnElements> nodeType() {
        return EnumSets.decode(id().getLong(1), BpmnElements.class);
    }

    /**
     * Returns the same instance when it is already typed. A matching type id is rebuilt from its
     * raw ids and name. Anything else gives empty, which of(Ref) turns into RefInvalid.
     */
    public static Optional<NodeRef> ofConvertible(Ref ref) {
        Guard.argNotNull("ref", ref);

        if (ref instanceof NodeRef) {
            return Optional.of((NodeRef) ref);
        }

        Tuple ids = ref.id();
        if (ref.type().equals(TypeId)) {
            return Optional.of(new NodeRef(ids.toArray(), ref.name()));
        }

        return Optional.empty();
    }

    /**
     * Compares type ids only, not the Java class.
     */
    public static boolean ofSameType(Ref ref) {
        Guard.argNotNull("ref", ref);

        return ref.type().equals(TypeId);
    }
}
