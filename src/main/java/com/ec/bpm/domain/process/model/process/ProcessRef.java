/*
 * Typed reference to a deployed process definition, stored as a Ref with this class's TypeId tag
 * and an id tuple of process id, deployment id and optional extra ids. Public constructors and
 * ofCommon build it; ofConvertible and of recover it from a generic Ref with the same tag. The
 * accessors read tuple positions 0 and 1.
 */
package com.ec.bpm.domain.process.model.process;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.model.Tuple;

import java.util.Optional;

public final class ProcessRef extends Ref {

	/**
	 * Type tag checked by ofSameType and ofConvertible; a Ref with a different tag is never
	 * treated as a ProcessRef.
	 */
	private static final String TypeId = "2e318fbf";

	@Deprecated
	protected ProcessRef() {
		super();
	}

	public ProcessRef(String processId, String deploymentId, Object[] otherIds) {
		// Leaves the name null.
		this(processId, deploymentId, otherIds, null);
	}

	public ProcessRef(String processId, String deploymentId, Object[] otherIds, String name) {
		// Id layout: 0 process id, 1 deployment id, then otherIds.
		super(TypeId, ObjectHelper.joinArray(new Object[] { processId, deploymentId }, otherIds), name);
	}

	public String processId() {
		return super.id().getString(0);
	}

	public String deploymentId() {
		return super.id().getString(1);
	}

	public static ProcessRef ofCommon(String processId, String deploymentId) {
		return ofCommon(processId, deploymentId, null);
	}

	public static ProcessRef ofCommon(String processId, String deploymentId, String name) {
		return new ProcessRef(processId, deploymentId, new Object[0], name);
	}

	public static boolean ofSameType(Ref ref) {
		Guard.argNotNull("ref", ref);
		return ref.type().equals(TypeId);
	}

	public static ProcessRef of(Ref ref) {
		return ofConvertible(ref).orElseThrow(() -> new RefInvalid("The reference is not a valid " + ProcessRef.class.getName(), ref));
	}

	public static Optional<ProcessRef> ofConvertible(Ref ref) {
		Guard.argNotNull("ref", ref);
		if (ref instanceof ProcessRef) { return Optional.of((ProcessRef) ref); }
		Tuple ids = ref.id();
		// Splits the stored tuple back into process id, deployment id and the ids from position 2
		// onward, then rebuilds through the public constructor, keeping the same layout.
		if (ref.type().equals(TypeId)) { return Optional.of(new ProcessRef(ids.getString(0), ids.getString(1), ids.toArray(2), ref.name())); }

		return Optional.empty();

	}

}
