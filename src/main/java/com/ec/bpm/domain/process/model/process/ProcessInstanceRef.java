/*
 * Typed reference to one running process instance, stored as a generic Ref whose type tag is
 * TypeId and whose id tuple begins with instance id, process id and deployment id. Factories build
 * that tuple from parts or from a ProcessRef, and ofConvertible/of turn a generic Ref carrying the
 * same tag back into this type. The accessors read fixed tuple positions, so construction and
 * reading must agree on the layout.
 */
package com.ec.bpm.domain.process.model.process;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.model.Tuple;

import java.util.Optional;

public final class ProcessInstanceRef extends Ref {

	/**
	 * Type tag written into every instance and compared with Ref.type() during conversion; refs
	 * stored with another tag will not convert back.
	 */
	private static final String TypeId = "1ebd446a";

	@Deprecated
	protected ProcessInstanceRef() {
		super();
	}

	private ProcessInstanceRef(Object processInstanceId, String processId, String deploymentId, Object[] otherIds, String name) {
		// Id layout: 0 process instance id, 1 process id, 2 deployment id, then otherIds appended;
		// the accessors below depend on these positions.
		super(TypeId, ObjectHelper.joinArray(new Object[] { processInstanceId, processId, deploymentId }, otherIds), name);
	}

	private ProcessInstanceRef(Object[] id, String name) {
		// Called only from ofConvertible to rewrap an existing id tuple as is, without prepending
		// the three leading ids again.
		super(TypeId, id, name);
	}

	public static ProcessInstanceRef of(Object processInstanceId, String processId, String deploymentId, Object[] otherIds, String name) {
		return new ProcessInstanceRef(processInstanceId, processId, deploymentId, otherIds, name);
	}

	public static ProcessInstanceRef ofCommon(Object processInstanceId, String processId, String deploymentId, String name) {
		return new ProcessInstanceRef(processInstanceId, processId, deploymentId, new Object[0], name);
	}

	public static ProcessInstanceRef ofCommon(Object processInstanceId, ProcessRef process) {
		// Takes process id, deployment id and name from the ProcessRef, so the instance ref
		// carries the process's name.
		return new ProcessInstanceRef(processInstanceId, process.processId(), process.deploymentId(), new Object[0], process.name());
	}

	public static ProcessInstanceRef of(Ref ref) {
		// Turns the empty result of ofConvertible into a RefInvalid that names the expected class
		// and includes the offending ref.
		return ofConvertible(ref).orElseThrow(() -> new RefInvalid("The reference is not a valid " + ProcessInstanceRef.class.getName(), ref));
	}

	public static Optional<ProcessInstanceRef> ofConvertible(Ref ref) {
		Guard.argNotNull("ref", ref);
		// An object that already has this type is returned as is; a plain Ref with a matching tag
		// is rewrapped with its id and name; any other ref yields empty.
		if (ref instanceof ProcessInstanceRef) { return Optional.of((ProcessInstanceRef) ref); }
		Tuple ids = ref.id();
		if (ref.type().equals(TypeId)) { return Optional.of(new ProcessInstanceRef(ids.toArray(), ref.name())); }

		return Optional.empty();
	}

	public static boolean ofSameType(Ref ref) {
		Guard.argNotNull("ref", ref);
		return ref.type().equals(TypeId);
	}

	/**
	 * Returned as Object, not String; VariableInstanceRef.ofCommon and
	 * VariableInstanceValues.filter compare it through toString().
	 */
	public Object processInstanceId() {
		return super.id().get(0);
	}

	public String processId() {
		return super.id().getString(1);
	}

	public String deploymentId() {
		return super.id().getString(2);
	}

}
