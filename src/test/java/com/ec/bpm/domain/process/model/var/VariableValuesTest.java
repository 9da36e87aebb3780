/*
 * Tests the helpers that turn variable instance values into maps and filter them. `buildCommon`
 * reads its trailing arguments as alternating name and value. `toMap`, `filter` and `get` then
 * select entries by process instance, node instance or `VariableType`. `VariableName` builds
 * internal names with a fixed prefix and recognises them.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.VariableType;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class VariableValuesTest {

    @Test
    void variableCollectionsBecomeMapsAndAreFiltered() {
        ValCollection<VariableInstanceRef, Object> all = VariableInstanceValues.buildCommon(ProcessIns, "a", 1, "b", 2);
        all.addAll(VariableInstanceValues.buildCommon(ProcessIns, NodeIns, VariableType.In, "c", 3));
        // This entry belongs to the sub-process instance, so filters on `ProcessIns` leave "d"
        // out.
        all.addAll(VariableInstanceValues.buildCommon(SubProcessIns, "d", 4));

        // Without a filter, every entry lands in the map keyed by its scoped id.
        assertEquals(Map.of("a", 1, "b", 2, "c", 3, "d", 4), VariableInstanceValues.toMap(all));
        // The accessor can return values as text: the integer 2 reads back as "2".
        assertEquals("2", VariableInstanceValues.toAccessor(all).getStr("b").orElseThrow());
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), VariableInstanceValues.toMap(all, ProcessIns));
        assertEquals(3, VariableInstanceValues.filter(all, ProcessIns).size());
        // Filtering by process and node instance keeps only "c", the one entry built with
        // `NodeIns`.
        assertEquals(Map.of("c", 3), VariableInstanceValues.toMap(all, ProcessIns, NodeIns));
        assertEquals(1, VariableInstanceValues.filter(all, ProcessIns, NodeIns).size());
        assertEquals(Map.of("c", 3), VariableInstanceValues.toMap(all, VariableType.In));
        // `Both` selects the entries built without a type ("a", "b", "d") and leaves out "c",
        // which was built as `In`.
        assertEquals(Map.of("a", 1, "b", 2, "d", 4), VariableInstanceValues.toMap(all, VariableType.Both));
        assertEquals(Optional.of(2), VariableInstanceValues.get(all, "b"));
        assertEquals(Optional.empty(), VariableInstanceValues.get(all, "x"));

        ObjCollection<VariableInstanceValue> values = ObjCollection.of(
                new VariableInstanceValue(VariableInstanceRef.ofCommon("a", ProcessIns), 1),
                new VariableInstanceValue(VariableInstanceRef.ofCommon("a", SubProcessIns), 5));
        // Two values named "a" from different instances share a key, and the later one, 5, ends up
        // in the map.
        assertEquals(Map.of("a", 5), VariableInstanceValues.toMap(values));
    }

    @Test
    void buildCommonPairsNamesWithValues() {
        // With an odd count, the last name has no partner: "b" gets a null value rather than
        // causing an error.
        ValCollection<VariableInstanceRef, Object> odd = VariableInstanceValues.buildCommon(ProcessIns, "a", 1, "b");

        assertEquals(2, odd.size());
        assertEquals("b", odd.get(1).of().scopedId());
        assertNull(odd.get(1).value());
        // Variables built without a node instance carry an empty node instance id.
        assertEquals("", odd.get(0).of().nodeInstanceId());
        // A call with only null gives an empty collection, while an explicit null array of names
        // and values throws `IllegalArgumentException`.
        assertTrue(VariableInstanceValues.buildCommon(null).isEmpty());
        // Names must be strings: an `Integer` in a name position fails with `ClassCastException`.
        assertThrows(ClassCastException.class, () -> VariableInstanceValues.buildCommon(ProcessIns, 1, "a"));
        assertThrows(IllegalArgumentException.class, () -> VariableInstanceValues.buildCommon(ProcessIns, (Object[]) null));
        Map<String, Object> withNull = new HashMap<>(Map.of("a", 1));
        withNull.put("b", null);
        // The null value for "b" survives into the map, so the expected map is a `HashMap`,
        // because `Map.of` refuses null values.
        assertEquals(withNull, VariableInstanceValues.toMap(odd, ProcessIns));
        assertEquals(withNull, VariableInstanceValues.toMap(odd, VariableType.Both));
        ValCollection<VariableInstanceRef, Object> inputs = VariableInstanceValues.buildCommon(ProcessIns, NodeIns, VariableType.In, "c");
        // `singletonMap` is used because the expected value is null.
        assertEquals(Collections.singletonMap("c", null), VariableInstanceValues.toMap(inputs, ProcessIns, NodeIns));
        // `get` gives empty when the stored value is null, so it cannot tell a null value from a
        // missing name.
        assertEquals(Optional.empty(), VariableInstanceValues.get(odd, "b"));
    }

    @Test
    void internalNamesCarryThePrefix() {
        String name = VariableName.internalize("a", "b");

        // `internalize` joins its parts with dots after the "ec.extension." prefix.
        assertEquals("ec.extension.a.b", name);
        assertTrue(VariableName.isInternal(name));
        assertFalse(VariableName.isInternal("a.b"));
        // At least one part is required: an empty or null part list throws.
        assertThrows(IllegalArgumentException.class, VariableName::internalize);
        // An empty name is rejected rather than reported as not internal.
        assertThrows(IllegalArgumentException.class, () -> VariableName.isInternal(""));
        assertThrows(IllegalArgumentException.class, () -> VariableName.internalize((String[]) null));
    }
}
