/*
 * Typed reference to a variable definition rather than a value, stored as a Ref with this class's
 * tag and an id tuple of scoped id and variable type ordinal, plus optional extras. Factories
 * build the tuple, ofConvertible/of recover it from a generic Ref, and the accessors read
 * positions 0 and 1.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.bpmn.VariableType;
import com.ec.bpm.util.model.Tuple;

import java.util.Optional;

public final class VariableRef extends Ref {


	private static final String TypeId = "19e04b70"; 

	@Deprecated
	protected VariableRef() {
		super();
	}

	private VariableRef(Object[] id, String name) {
		super(TypeId, id, name);
	}

	public static VariableRef of(String scopedId, VariableType type, Object[] otherIds, String name) {
		// Layout: 0 scoped id, 1 VariableType ordinal, then otherIds.
		return new VariableRef(ObjectHelper.joinArray(new Object[] { scopedId, type.ordinal()}, otherIds), name);
	}
	
	public static VariableRef ofCommon(String scopedId, VariableType type) { 
		// Same as of with no extra ids; the name defaults to the scoped id.
		return new VariableRef(ObjectHelper.joinArray(new Object[] { scopedId, type.ordinal()}, new Object[0]), scopedId);
	}
	
	public static VariableRef ofCommon(String scopedId, VariableType type, String name) {
		return new VariableRef(ObjectHelper.joinArray(new Object[] { scopedId, type.ordinal()}, new Object[0]), name);
	}

	public static VariableRef of(Ref ref) {
		return ofConvertible(ref).orElseThrow(() -> new RefInvalid("The reference is not a valid " + VariableRef.class.getName(), ref));
	}

	public static Optional<VariableRef> ofConvertible(Ref ref) {
		Guard.argNotNull("ref", ref);
		// A ref already of this type is returned unchanged; a matching tag rewraps the tuple and
		// name; otherwise empty, which of turns into RefInvalid.
		if (ref instanceof VariableRef) { return Optional.of((VariableRef) ref); }
		Tuple ids = ref.id();
		if (ref.type().equals(TypeId)) { return Optional.of(new VariableRef(ids.toArray(), ref.name())); }
		return Optional.empty();
	}
	
	public String scopedId() {
		return id().getString(0);
	}

	public VariableType variableType() {
		// Decodes position 1 by indexing VariableType.values(), so the stored ordinal only maps
		// back correctly while the constant order stays the same.
		return VariableType.values()[super.id().getLong(1).intValue()];
	}
}
