package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjCollection;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for working with VariableInstances as key in maps and collections
 *
 */
public class VariableInstanceValues_ {

	/**
	 * Works like VariableInstanceValues.toMap, but over VariableInstanceValue objects; duplicate
	 * scopedIds overwrite earlier ones.
	 */
	public static Map<String, Object> toMap(ObjCollection<VariableInstanceValue> values) {
		Guard.argNotNull("values", values);

		Map<String, Object> result = new HashMap<>(values.size());
		for (VariableInstanceValue v : values) {
			result.put(v.of().scopedId(), v.getValue());
		}
		return result;
	}

}
