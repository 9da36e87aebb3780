/*
 * Checks the typed reference classes against plain `Ref`s. Each typed ref's accessors must return
 * the parts it was built from. Rebuilding a typed ref from a plain `Ref` with the same full id
 * must give an equal object of the same class with the same global id. Wrong-typed input must make
 * `of` throw `RefInvalid`, while `ofConvertible` and the same-type checks answer without throwing.
 */
package com.ec.bpm.domain.process.model;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.domain.process.model.misc.EventLogRef;
import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableRef;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.bpmn.BpmnElements;
import com.ec.bpm.util.bpmn.VariableType;
import com.ec.bpm.util.model.Tuple;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.List;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class RefsTest {

    /** A plain Ref with the same type and id parts, as a caller gets it from storage. */
    private static Ref plain(Ref ref) {
        // `Ref.ofFullId` gets only the full id, so the result is a plain `Ref` whatever subclass
        // came in, and each conversion check starts from that untyped form.
        return Ref.ofFullId(ref.fullId());
    }

    @Test
    void typedRefsReadTheirPartsBackAndConvertFromPlainRefs() {
        assertEquals("order", Process.processId());
        assertEquals("d1", Process.deploymentId());
        assertEquals(7, ProcessIns.processInstanceId());
        assertEquals("order", ProcessIns.processId());
        assertEquals("Order", ProcessIns.name());
        assertEquals("approve", Node.nodeId());
        // The node type is an `EnumSet`, so equality needs exactly `Activity` and `UserTask`, no
        // more and no fewer.
        assertEquals(EnumSet.of(BpmnElements.Activity, BpmnElements.UserTask), Node.nodeType());
        assertEquals("ni-1", NodeIns.nodeInstanceId());
        assertEquals("approve", NodeIns.nodeId());
        // A node instance carries the same type set as its node definition, and the set is checked
        // again after conversion from a plain ref.
        assertEquals(Node.nodeType(), NodeIns.nodeType());

        VariableRef var = VariableRef.ofCommon("amount", VariableType.Out);
        assertEquals("amount", var.scopedId());
        assertEquals(VariableType.Out, var.variableType());

        VariableInstanceRef varIns = VariableInstanceRef.ofCommon("amount", VariableType.In, NodeIns, ProcessIns);
        assertEquals("amount", varIns.scopedId());
        assertEquals(VariableType.In, varIns.variableType());
        // `variableTypeId` is the enum ordinal, so reordering the `VariableType` constants changes
        // this id.
        assertEquals(VariableType.In.ordinal(), varIns.variableTypeId());
        assertEquals("ni-1", varIns.nodeInstanceId());
        // The process instance id comes back as the string "7", although `processInstanceId()` on
        // the instance ref reads back as the number 7.
        assertEquals("7", varIns.prcessInstanceId());

        ExternalTaskRef task = ExternalTaskRef.of(42L, "mail");
        assertEquals(42L, task.mainId());
        assertEquals(5L, new EventLogRef(5).logId());
        // `empty()` carries -1 as its log id.
        assertEquals(-1L, EventLogRef.empty().logId());
        DataSetRef dataSet = new DataSetRef("csv", "42");
        assertEquals("csv", dataSet.refType());
        assertEquals("42", dataSet.refId());
        // `name()` is the ref type in square brackets, a space, then the ref id: "csv" and "42"
        // give "[csv] 42".
        assertEquals("[csv] 42", dataSet.name());

        // Each line sends a plain copy back through the matching typed `of(...)`, which must
        // restore equality, class and global id.
        assertConverts(Process, ProcessRef.of(plain(Process)));
        assertConverts(ProcessIns, ProcessInstanceRef.of(plain(ProcessIns)));
        assertConverts(Node, NodeRef.of(plain(Node)));
        assertConverts(NodeIns, NodeInstanceRef.of(plain(NodeIns)));
        assertConverts(var, VariableRef.of(plain(var)));
        assertConverts(varIns, VariableInstanceRef.of(plain(varIns)));
        assertConverts(task, ExternalTaskRef.of(plain(task)));
        assertConverts(dataSet, DataSetRef.of(plain(dataSet)));
        assertEquals(NodeIns.nodeType(), NodeInstanceRef.of(plain(NodeIns)).nodeType());
        assertEquals(VariableType.In, VariableInstanceRef.of(plain(varIns)).variableType());
    }

    /**
     * Equality alone is not enough here: the concrete class and the global id are also compared,
     * so a conversion that returns another `Ref` class that still compares equal fails.
     */
    private static void assertConverts(Ref expected, Ref converted) {
        assertEquals(expected, converted);
        assertEquals(expected.getClass(), converted.getClass());
        assertEquals(expected.globalId(), converted.globalId());
    }

    @Test
    void userTaskRoundTripsItsEngineTask() {
        // A user task is built from a plain engine-task ref. It must hand that ref back unchanged,
        // survive conversion through a plain copy, and not equal the ref it wraps.
        Ref engineTask = Ref.ofFullId(new Tuple("engine-task", "t1", 3));

        UserTaskRef task = UserTaskRef.fromEngineTask(engineTask);

        assertEquals(engineTask, task.engineTask());
        assertEquals(task, UserTaskRef.of(plain(task)));
        assertNotEquals(engineTask, task);
    }

    @Test
    void refsOfAnotherTypeAreRefused() {
        // A process instance ref reduced to a plain `Ref` serves as the wrong-typed input for
        // every other typed ref.
        Ref other = plain(ProcessIns);

        assertThrows(RefInvalid.class, () -> ProcessRef.of(other));
        assertThrows(RefInvalid.class, () -> NodeRef.of(other));
        assertThrows(RefInvalid.class, () -> NodeInstanceRef.of(other));
        assertThrows(RefInvalid.class, () -> VariableRef.of(other));
        assertThrows(RefInvalid.class, () -> VariableInstanceRef.of(other));
        assertThrows(RefInvalid.class, () -> ExternalTaskRef.of(other));
        assertThrows(RefInvalid.class, () -> UserTaskRef.of(other));
        assertThrows(RefInvalid.class, () -> DataSetRef.of(other));
        // The reverse direction also fails: a plain process definition ref is not accepted as a
        // process instance ref.
        assertThrows(RefInvalid.class, () -> ProcessInstanceRef.of(plain(Process)));
        // `ofConvertible` gives an empty result instead of throwing for the same wrong input.
        assertTrue(ProcessRef.ofConvertible(other).isEmpty());
        assertTrue(NodeInstanceRef.ofConvertible(other).isEmpty());
        assertTrue(VariableInstanceRef.ofConvertible(other).isEmpty());
        assertFalse(NodeRef.ofSameType(other));
        assertFalse(NodeInstanceRef.isOfSameType(other));
        // The plain ref came from a process instance, so `ProcessInstanceRef` accepts it; the node
        // instance check is named `isOfSameType` rather than `ofSameType`.
        assertTrue(ProcessInstanceRef.ofSameType(other));
        // Null is rejected with `IllegalArgumentException` rather than giving an empty result.
        assertThrows(IllegalArgumentException.class, () -> ProcessRef.ofConvertible(null));
    }

    @Test
    void conversionKeepsExtraIdsAndTheOwnInstance() {
        // The `Object[]` holds ids beyond process id and deployment id; after conversion the id
        // reads ("order", "d1", "v2").
        ProcessRef withExtra = new ProcessRef("order", "d1", new Object[] {"v2"}, "Order");
        NodeInstanceRef nodeWithExtra = NodeInstanceRef.of("ni-9", "approve", EnumSet.of(BpmnElements.Activity),
                new Object[] {"x"}, "Approve");

        assertEquals(List.of("order", "d1", "v2"), List.of(ProcessRef.of(plain(withExtra)).id().toArray()));
        assertEquals(nodeWithExtra, NodeInstanceRef.of(plain(nodeWithExtra)));
        // A ref that is already a `ProcessInstanceRef` comes back as the same object.
        assertSame(ProcessIns, ProcessInstanceRef.of(ProcessIns));
        // The extra id part makes this ref differ from the fixture process, although both have
        // process id "order" and deployment id "d1".
        assertNotEquals(withExtra, Process);
    }
}
