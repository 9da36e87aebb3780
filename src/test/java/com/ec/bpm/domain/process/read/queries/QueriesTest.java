/*
 * Tests for the read-side query objects. They check that factory methods and option builders
 * record the refs, names and flags given to them, and that FindProcessInstances applies its
 * variable filters to two input forms with different rules. They also check that construction
 * rejects bad arguments. Nothing here runs a query: each assertion reads back what a query holds
 * or calls its filter method directly on the shared fixtures.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValue;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.model.IFilter;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class QueriesTest {

    @Test
    void queriesCarryTheirOptions() {
        CreateProcessInstanceSnapshot snapshot = CreateProcessInstanceSnapshot.forAll(ProcessIns)
                .withProcessInsVar("amount")
                .withAllNodeInsVar()
                .withRelation("r")
                .withNodeInstances(false);
        assertEquals(List.of(ProcessIns), snapshot.processIns());
        assertEquals(List.of("amount"), snapshot.processInsVarNames());
        assertTrue(snapshot.isToIncludeAllNodeInsVar());
        assertEquals(List.of("r"), snapshot.relationNames());
        assertFalse(snapshot.isToIncludeNodeInstances());

        CreateNodeInstanceSnapshot nodeSnapshot = CreateNodeInstanceSnapshot.forAll(NodeIns).withNodeInsMeta("label");
        assertEquals(List.of(NodeIns), nodeSnapshot.nodeIns());
        assertEquals(List.of("label"), nodeSnapshot.nodeInsMetaNames());
        assertTrue(CreateProcessInstanceTree.forAll(ProcessIns).isToIncludeNodeInstances());

        FindProcessInstances all = FindProcessInstances.ofAll();
        // With no arguments, a query covers every process instance state and has no process refs
        // and no variable filters. It still has a non-null time range, and it passes an empty
        // value collection.
        assertEquals(EnumSet.allOf(ProcessInstanceState.class), all.processInstanceStates());
        assertFalse(all.hasVariableFilters());
        assertTrue(all.getProcessRefs().isEmpty());
        assertNotNull(all.getStartTimeRange());
        assertTrue(all.passVariableFilters(new ValCollection<>()));
        // The filter casts the value to Integer and needs it above 10, so the value 20 passes and
        // 5 fails. The null second argument is accepted here.
        FindProcessInstances some = new FindProcessInstances(Process, null, Map.of("amount", v -> (Integer) v > 10),
                new ProcessInstanceState[] {ProcessInstanceState.Active});
        assertEquals(List.of(Process), some.getProcessRefs());
        assertEquals(EnumSet.of(ProcessInstanceState.Active), some.processInstanceStates());
        assertTrue(some.passVariableFilters(VariableInstanceValues.buildCommon(ProcessIns, "amount", 20)));
        assertFalse(some.passVariableFilters(VariableInstanceValues.buildCommon(ProcessIns, "amount", 5)));

        GetVariableInstanceValues byOwner = GetVariableInstanceValues.byOwner(RefCollection.of(ProcessIns), "amount");
        assertArrayEquals(new String[] {"amount"}, byOwner.names());
        // Without names, the names array comes back as null, not as an empty array.
        assertNull(GetVariableInstanceValues.byOwner(ProcessIns).names());
        assertEquals(List.of(NodeIns), GetNodeInstanceState.forAll(NodeIns).nodeIns());
        assertEquals(List.of(ProcessIns), GetProcessInstanceState.forAll(ProcessIns).processIns());
        assertEquals(List.of(NodeIns), GetNodeInsLifeTime.forAll(NodeIns).refs());
        assertEquals(List.of(ProcessIns), GetAppliedViewerTag.on(ProcessIns).owners());
        assertNull(GetRelatedTasks.ofNodeIns(NodeIns).getProcessIns());
        assertEquals(NodeIns, new ReadEventLogSummary(ProcessIns, NodeIns).nodeInstance());
        // Built from a process instance alone, the query reports all variables. The next line
        // shows that giving a node instance and a name turns that off.
        assertTrue(new ReadProcessVariablesByPi(ProcessIns).toReturnAllVariables());
        assertFalse(new ReadProcessVariablesByNi(ProcessIns, NodeIns, "a").toReturnAllVariables());
        assertEquals(NodeIns, new GetEventLogByNodeInstance(ProcessIns, NodeIns).nodeInstance());
    }

    @Test
    void snapshotOptionsAreNoneAllOrNamed() {
        CreateProcessInstanceSnapshot query = CreateProcessInstanceSnapshot.forAll(new RefCollection<>(ProcessIns));
        assertFalse(query.isToIncludeProcessInsVar());
        assertFalse(query.isToIncludeProcessInsMeta());
        assertFalse(query.isToIncludeRelations());
        assertTrue(query.isToIncludeNodeInstances());

        // These calls are not reassigned, so the test relies on each with/without method changing
        // this query itself. An empty name list still leaves process variables excluded, while the
        // no-argument meta and relation calls on the next line mean "all".
        query.withProcessInsVar();
        assertFalse(query.isToIncludeProcessInsVar());
        query.withProcessInsMeta().withNodeInsMeta().withRelation();
        assertTrue(query.isToIncludeAllProcessInsMeta());
        assertTrue(query.isToIncludeAllNodeInsMeta());
        assertTrue(query.isToIncludeAllRelations());
        // Duplicate names are kept in call order, giving the list ["a", "a"], and a named list is
        // not the same as including all.
        query.withProcessInsVar("a").withProcessInsVar("a");
        assertTrue(query.isToIncludeProcessInsVar());
        assertFalse(query.isToIncludeAllProcessInsVar());
        assertEquals(List.of("a", "a"), query.processInsVarNames());
        query.withAllProcessInsVar();
        assertTrue(query.isToIncludeAllProcessInsVar());
        query.withoutProcessInsVar().withoutProcessInsMeta().withoutRelation();
        // The without calls reset the names to null rather than to an empty list.
        assertNull(query.processInsVarNames());
        assertFalse(query.isToIncludeProcessInsMeta());
        assertFalse(query.isToIncludeRelations());

        CreateNodeInstanceSnapshot nodeQuery = CreateNodeInstanceSnapshot.forAll(NodeIns).withNodeInsVar();
        assertFalse(nodeQuery.isToIncludeNodeInsVar());
        assertTrue(nodeQuery.withNodeInsMeta().isToIncludeAllNodeInsMeta());
        assertEquals(List.of("x"), nodeQuery.withNodeInsVar("x").nodeInsVarNames());
        assertTrue(nodeQuery.withAllNodeInsVar().isToIncludeAllNodeInsVar());
        assertFalse(nodeQuery.withoutNodeInsVar().isToIncludeNodeInsVar());
        // The raw cast picks the RefCollection overload, and a null collection fails with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CreateNodeInstanceSnapshot.forAll((RefCollection) null));
    }

    @Test
    void bothFilterFormsTreatAMissingVariableDifferently() {
        // This filter accepts only a null value, so it passes exactly when the variable it is
        // checked against is absent or null.
        IFilter acceptsMissing = value -> value == null;
        FindProcessInstances query = new FindProcessInstances(null, Map.of("missing", acceptsMissing), null);
        VariableInstanceRef other = VariableInstanceRef.ofCommon("other", ProcessIns);

        // The built values hold only "other", yet the check passes: in this form a missing
        // "missing" variable reaches the filter, which accepts it.
        assertTrue(query.passVariableFilters(VariableInstanceValues.buildCommon(ProcessIns, "other", 1)));
        // The ref-plus-collection form fails on the same missing variable, even though the filter
        // would accept null.
        assertFalse(query.passVariableFilters(ProcessIns, ObjCollection.of(new VariableInstanceValue(other, 1))));
        IFilter any = value -> true;
        FindProcessInstances present = new FindProcessInstances(null, Map.of("other", any), null);
        assertTrue(present.passVariableFilters(ProcessIns, ObjCollection.of(new VariableInstanceValue(other, 1))));
        // Even a filter that always returns true fails in this form when the variable's value is
        // null.
        assertFalse(present.passVariableFilters(ProcessIns, ObjCollection.of(new VariableInstanceValue(other, null))));
        assertThrows(IllegalArgumentException.class, () -> new FindProcessInstances(null, null, new ProcessInstanceState[0]));
    }

    @Test
    void byRefQueriesTypeTheirRefs() {
        // Rebuilding from the full id gives a plain Ref without the variable-instance type.
        Ref plain = Ref.ofFullId(VariableInstanceRef.ofCommon("a", ProcessIns).fullId());

        ReadProcessVariablesByRef query = ReadProcessVariablesByRef.of(RefCollection.of(plain));

        // of() turns the plain ref back into a VariableInstanceRef and keeps its scoped id "a".
        assertEquals(VariableInstanceRef.class, query.refs().get(0).getClass());
        assertEquals("a", query.refs().get(0).scopedId());
        // A node-instance ref cannot be turned into a variable ref, so RefInvalid is thrown.
        assertThrows(RefInvalid.class, () -> ReadProcessVariablesByRef.of(RefCollection.of(NodeIns)));
        // A null names array becomes an empty array, so getNames() has length 0.
        assertEquals(0, new ReadProcessVariablesByNi(ProcessIns, NodeIns, (String[]) null).getNames().length);
        assertThrows(IllegalArgumentException.class, () -> new ReadProcessVariablesByNi(ProcessIns, null));
        assertThrows(IllegalArgumentException.class, () -> new ReadProcessVariablesByPi(null));
        // A null collection here fails with NullPointerException, not the IllegalArgumentException
        // thrown by the constructors above.
        assertThrows(NullPointerException.class, () -> GetAppliedViewerTag.on((RefCollection<Ref>) null));
    }
}
