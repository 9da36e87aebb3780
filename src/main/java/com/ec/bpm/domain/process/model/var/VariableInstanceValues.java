/*
 * Utilities that turn collections keyed by VariableInstanceRef into plain maps, build such
 * collections from alternating name/value arguments, and filter them by process instance, node
 * instance or variable type. Map keys are always the ref's scopedId, so entries that share a
 * scopedId collapse into one key. Filtering compares the string ids that
 * VariableInstanceRef.ofCommon stores, so collections built through buildCommon line up with the
 * filters.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.Val;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.VariableType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Helper class for working with VariableInstanceRef as key in maps and collections
 *
 */
public final class VariableInstanceValues {

	public static Map<String, Object> toMap(ValCollection<VariableInstanceRef, Object> values) {

		Map<String, Object> result = new HashMap<>(values.size());
		// No null check on values here, unlike the overload below; a later entry with the same
		// scopedId replaces an earlier one, and null values are kept.
		values.forEach(v -> result.put(v.of().scopedId(), v.value()));
		return result;
	}

	public static Map<String, Object> toMap(ObjCollection<VariableInstanceValue> values) {
		Guard.argNotNull("values", values);

		Map<String, Object> result = new HashMap<>(values.size());
		for (VariableInstanceValue v : values) {
			// Reads the value through getValue on each VariableInstanceValue; duplicates resolve
			// the same way, last one wins.
			result.put(v.of().scopedId(), v.getValue());
		}
		return result;
	}

	/**
	 * Build a collection of VariableInstances
	 * 
	 * @param varPairs - ScopedId and value
	 * @return the built collection
	 */
	public static ValCollection<VariableInstanceRef, Object> buildCommon(ProcessInstanceRef processInstance, Object... varPairs) {
		Guard.argNotNull("varPairs", varPairs);
		// An empty argument list gives an empty collection rather than an error.
		if (varPairs.length == 0) { return new ValCollection<>(0); }

		// Capacity holds one slot per pair plus one; e.g. 3 arguments give 3/2+1 = 2.
		ValCollection<VariableInstanceRef, Object> col = new ValCollection<>((varPairs.length / 2) + 1);

		for (int i = 0; i < varPairs.length; i += 2) {
			// Even positions must be Strings, otherwise the cast throws ClassCastException.
			String ref = (String) varPairs[i];
			// An odd count leaves the last name without a value, so it gets null; e.g. ("a", 1,
			// "b") yields a=1 and b=null.
			Object value = varPairs.length == (i + 1) ? null : varPairs[i + 1];
			// The name serves as variable id, scoped id and ref name at once.
			col.add(VariableInstanceRef.ofCommon(ref, processInstance, ref), value);
		}
		return col;
	}

	public static ValCollection<VariableInstanceRef, Object> buildCommon(ProcessInstanceRef processInstance, NodeInstanceRef nodeInstance,
			VariableType variableType, Object... varPairs) {
		Guard.argNotNull("varPairs", varPairs);
		if (varPairs.length == 0) { return new ValCollection<>(0); }

		ValCollection<VariableInstanceRef, Object> col = new ValCollection<>((varPairs.length / 2) + 1);

		for (int i = 0; i < varPairs.length; i += 2) {
			String ref = (String) varPairs[i];
			Object value = varPairs.length == (i + 1) ? null : varPairs[i + 1];
			// Same pairing rules as above, but each ref is scoped to the given node instance and
			// carries the given variable type.
			col.add(VariableInstanceRef.ofCommon(ref, variableType, nodeInstance, processInstance, ref), value);
		}
		return col;
	}

	public static PropertyAccessor toAccessor(ValCollection<VariableInstanceRef, Object> values) {

		// Built from the unfiltered toMap, keyed by scopedId.
		return PropertyAccessor.as(toMap(values));
	}

	/** Filter for a specific process instance */
	public static Map<String, Object> toMap(ValCollection<VariableInstanceRef, Object> values, ProcessInstanceRef processInstance) {
		// Built by the unfiltered toMap, so a null value is kept and the last entry for a scopedId wins.
		return toMap(filter(values, processInstance));
	}

	/** Filter for a specific process instance */
	public static ValCollection<VariableInstanceRef, Object> filter(ValCollection<VariableInstanceRef, Object> values,
			ProcessInstanceRef processInstance) {

		// Keeps entries whose stored process instance id string equals the given instance id's
		// toString(), the form ofCommon writes.
		List<Val<VariableInstanceRef, Object>> filtered = values.stream()
				.filter(var -> var.of().prcessInstanceId().equals(processInstance.processInstanceId().toString())).collect(Collectors.toList());
		return ValCollection.asVals(filtered);
	}

	/** Filter for specific process and nodes instance */
	public static Map<String, Object> toMap(ValCollection<VariableInstanceRef, Object> values, ProcessInstanceRef processInstance,
			NodeInstanceRef nodeInstance) {
		return toMap(filter(values, processInstance, nodeInstance));
	}

	/** Filter for specific process and nodes instance */
	public static ValCollection<VariableInstanceRef, Object> filter(ValCollection<VariableInstanceRef, Object> values,
			ProcessInstanceRef processInstance, NodeInstanceRef nodeInstance) {

		// Both ids must match; variables built without a node store an empty node instance id, so
		// they pass only when the given node's id is also empty.
		List<Val<VariableInstanceRef, Object>> filtered = values.stream()
				.filter(var -> var.of().prcessInstanceId().equals(processInstance.processInstanceId().toString())
						&& var.of().nodeInstanceId().equals(nodeInstance.nodeInstanceId()))
				.collect(Collectors.toList());
		return ValCollection.asVals(filtered);
	}

	/** Filter for a specific variable type */
	public static Map<String, Object> toMap(ValCollection<VariableInstanceRef, Object> values,
			VariableType variableType) {
		// Compares decoded VariableType values; HashMap::putAll merges partial maps, and within a
		// key the last put wins.
		return values.stream().filter(var -> var.of().variableType() == variableType)
				.collect(HashMap::new, (map, var) -> map.put(var.of().scopedId(), var.value()), HashMap::putAll);
	}

	public static Optional<Object> get(ValCollection<VariableInstanceRef, Object> values, String scopedId) {
		// Returns the first match by scopedId; because Optional.map turns a null result into
		// empty, a variable whose value is null looks the same as a missing one.
		return values.stream().filter(var -> var.of().scopedId().equals(scopedId)).findFirst().map(Val::value);
				
	}
}
