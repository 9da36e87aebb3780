/*
 * Reference to a user task that wraps another engine-level Ref: its own id tuple holds the engine
 * task's full id. fromEngineTask wraps an engine ref, engineTask unwraps it through Ref.ofFullId,
 * and of converts a tagged generic Ref or throws.
 */
package com.ec.bpm.domain.process.model.task;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.model.Tuple;

public final class UserTaskRef extends Ref {
	private static final String TypeId = "c27771a1";

	@Deprecated
	protected UserTaskRef() {
		super();
	}

	private UserTaskRef(Object[] id) {
		super(UserTaskRef.TypeId, id);
	}

	private UserTaskRef(Object[] id, String name) {
		super(UserTaskRef.TypeId, id, name);
	}

	/**
	 * Rebuilds a Ref from this ref's id tuple, which fromEngineTask filled with the engine task's
	 * full id.
	 */
	public Ref engineTask() {
		return Ref.ofFullId(this.id());
	}

	public static UserTaskRef fromEngineTask(Ref engineTask) {
		// Copies the engine task's name as well as its full id.
		return new UserTaskRef(engineTask.fullId().toArray(), engineTask.name());
	}

	public static UserTaskRef of(Ref ref) {
		Guard.argNotNull("ref", ref);
		// Unlike the other refs here, there is no Optional variant; a ref with a non-matching tag
		// throws RefInvalid right away.
		if (ref instanceof UserTaskRef) { return (UserTaskRef) ref; }

		Tuple ids = ref.id();
		if (ref.type().equals(TypeId)) { return new UserTaskRef(ids.toArray(), ref.name()); }
		throw new RefInvalid("The reference is not a valid " + UserTaskRef.class.getName(), ref);
	}

}
