/*
 * Typed reference to one variable value within a process instance, stored as a Ref with this
 * class's tag and an id tuple of variable instance id, variable id, variable type ordinal, node
 * instance id and process instance id, plus optional extras. ofCommon overloads fill that tuple
 * from ProcessInstanceRef and NodeInstanceRef; ofConvertible/of recover it from a generic Ref; the
 * accessors decode the fixed positions. VariableInstanceValues filters and keys collections
 * through these accessors.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.bpmn.VariableType;
import com.ec.bpm.util.model.Tuple;

import java.util.Optional;

public class VariableInstanceRef extends Ref {

	/**
	 * Tag compared in ofConvertible and isOfSameType.
	 */
	private static final String TypeId = "fcd1bf1b";

	@Deprecated
	protected VariableInstanceRef() {
		super();
	}

	private VariableInstanceRef(Object[] id, String name) {
		super(TypeId, id, name);
	}

	public static VariableInstanceRef of(String variableInstanceId, String variableId, VariableType type, String nodeInstanceId,
			String processInstanceId,
			Object[] additionalId, String name) {
		// Layout: 0 variable instance id, 1 variable id, 2 type ordinal, 3 node instance id, 4
		// process instance id, then additionalId. Storing the ordinal means reordering
		// VariableType constants would change how existing refs decode.
		return new VariableInstanceRef(ObjectHelper.joinArray(new Object[] { variableInstanceId, variableId, type.ordinal(), nodeInstanceId,
				processInstanceId }, additionalId), name);

	}

	public static VariableInstanceRef ofCommon(String variableId, ProcessInstanceRef processInstance, String name) {
		// Uses variableId for both leading ids, VariableType.Both, an empty node instance id, and
		// the instance id as a string, so filter can compare it by string.
		return of(variableId, variableId, VariableType.Both, "", processInstance.processInstanceId().toString(), new Object[0], name);
	}

	public static VariableInstanceRef ofCommon(String variableId, ProcessInstanceRef processInstance) {
		// Same as the overload above, with the name defaulting to variableId.
		return of(variableId, variableId, VariableType.Both, "", processInstance.processInstanceId().toString(), new Object[0], variableId);
	}

	public static VariableInstanceRef ofCommon(String variableId, VariableType variableType, NodeInstanceRef nodeInstance,
			ProcessInstanceRef processInstance, String name) {
		// Node-scoped variant: the node instance id goes into position 3, so the node-level filter
		// in VariableInstanceValues can match it.
		return of(variableId, variableId, variableType, nodeInstance.nodeInstanceId(), processInstance.processInstanceId().toString(),
				new Object[0], name);
	}

	public static VariableInstanceRef ofCommon(String variableId, VariableType variableType, NodeInstanceRef nodeInstance,
			ProcessInstanceRef processInstance) {
		// Name defaults to variableId.
		return of(variableId, variableId, variableType, nodeInstance.nodeInstanceId(), processInstance.processInstanceId().toString(),
				new Object[0], variableId);
	}

	public static VariableInstanceRef of(Ref ref) {
		return ofConvertible(ref).orElseThrow(() -> new RefInvalid("The reference is not a valid " + VariableInstanceRef.class.getName(), ref));
	}

	public static Optional<VariableInstanceRef> ofConvertible(Ref ref) {
		Guard.argNotNull("ref", ref);
		// A ref already of this type is returned unchanged; a matching tag rewraps the tuple and
		// name; otherwise empty.
		if (ref instanceof VariableInstanceRef) { return Optional.of((VariableInstanceRef) ref); }
		Tuple ids = ref.id();
		if (ref.type().equals(TypeId)) { return Optional.of(new VariableInstanceRef(ids.toArray(), ref.name())); }
		return Optional.empty();
	}

	public static boolean isOfSameType(Ref ref) {
		Guard.argNotNull("ref", ref);
		return ref.type().equals(TypeId);
	}

	/**
	 * Position 0, the variable instance id; VariableInstanceValues uses it as the map key.
	 */
	public String scopedId() {
		return super.id().getString(0);
	}
	
	/**
	 * Position 1, the variable id; equals scopedId for refs built by ofCommon.
	 */
	public String variableScopedId() {
		return super.id().getString(1);
	}

	public VariableType variableType() {
		// Decodes the stored ordinal by indexing VariableType.values(); e.g. an ordinal written
		// from VariableType.Both comes back as Both only while the constant order stays the same.
		return VariableType.values()[super.id().getLong(2).intValue()];
	}

	public int variableTypeId() {
		return super.id().getLong(2).intValue();
	}

	public String nodeInstanceId() {
		return super.id().getString(3);
	}

	/**
	 * Position 4, the process instance id as a string.
	 */
	public String prcessInstanceId() {
		return super.id().getString(4);
	}

}
