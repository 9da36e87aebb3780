/*
 * Checks each process command against what it was built with: its ref and fields, the text of
 * toString with the refs' globalId inside, read-only views of parameters and meta, and argument
 * checks in the guarded factories. Every test builds its commands from the Fixtures refs.
 */
package com.ec.bpm.domain.process.commands;

import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValue;
import com.ec.bpm.util.EmptyRef;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.model.Tuple;
import com.ec.bpm.Ref;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class CommandsTest {

    @Test
    void processCommandsCarryWhatTheyWereBuiltWith() {
        // Map.of makes an immutable map with two entries, which the toString below reports as 2
        // input variables; no meta was given, so it reports 0.
        PropertyAccessor params = PropertyAccessor.as(Map.of("a", 1, "b", 2));
        CreateProcessInstance create = new CreateProcessInstance(Process, params);
        assertEquals(Process, create.ref());
        // Parameters are read back as strings, so the Integer 1 comes back as "1" through getStr.
        assertEquals("1", create.parameters().getStr("a").orElseThrow());
        assertEquals("Creates instance of process '" + Process.globalId() + "' with 2 input variables and 0 meta",
                create.toString());

        assertEquals("Aborts process instance '" + ProcessIns.globalId() + "'", new AbortProcessInstance(ProcessIns).toString());
        assertEquals("Deletes process instance '" + ProcessIns.globalId() + "'", new DeleteProcessInstance(ProcessIns).toString());
        assertEquals(ProcessIns, new DeleteEventLogByProcessInstance(ProcessIns).ref());

        SendBoundaryEvent boundary = new SendBoundaryEvent(ProcessIns, NodeIns, ProcessEventType.Error, "late", 3);
        assertEquals(NodeIns, boundary.nodeInstance());
        assertEquals("Sends boundary event (type: 'Error', name: 'late') to node instance '" + NodeIns.globalId()
                + "' of process instance '" + ProcessIns.globalId() + "'", boundary.toString());

        SendGlobalProcessInstanceEvent global = new SendGlobalProcessInstanceEvent(ProcessEventType.Signal, "go", "data");
        // A global event targets no particular instance, so its ref is expected to be the single
        // EmptyRef instance, compared by identity.
        assertSame(EmptyRef.instance(), global.ref());
        assertEquals("go", global.name());
        SendProcessInstanceEvent event = new SendProcessInstanceEvent(ProcessIns, ProcessEventType.Message, "msg", 1);
        assertEquals(ProcessEventType.Message, event.type());
        assertEquals(1, event.data());

        // Ref.ofFullId takes the first tuple part as the type and the rest as id parts, so this is
        // a ref of type engine-task with id t1, turned into a user task ref.
        UserTaskRef task = UserTaskRef.fromEngineTask(Ref.ofFullId(new Tuple("engine-task", "t1")));
        SetViewerTag tag = SetViewerTag.on(task, "urgent", ProcessIns);
        assertEquals(task, tag.ref());
        assertEquals("urgent", tag.newTag());
        assertEquals(ProcessIns, tag.correlatedProcessIns());

        VariableInstanceRef amount = VariableInstanceRef.ofCommon("amount", ProcessIns);
        UpdateProcessInstanceVariable update = UpdateProcessInstanceVariable.forOne(ProcessIns, new VariableInstanceValue(amount, 10));
        assertEquals(10, update.newValue().getValue());
        assertEquals("Updates variable 'amount' on process instance '" + ProcessIns.globalId() + "'", update.toString());

        WriteEventLog log = new WriteEventLog(ProcessIns, null, "info", "approved");
        // A null node instance is expected to read back as an empty Optional, and the data as
        // empty.
        assertTrue(log.nodeInstance().isEmpty());
        assertTrue(log.data().isEmpty());
        assertEquals("approved", log.description());
    }

    @Test
    void createProcessInstanceHandsOutReadOnlyViews() {
        PropertyAccessor meta = PropertyAccessor.empty();
        meta.set("label", "x");
        CreateProcessInstance create = new CreateProcessInstance(Process, PropertyAccessor.empty(), meta);

        // Both views refuse writes even though the accessors passed in were writable.
        assertThrows(UnsupportedOperationException.class, () -> create.parameters().set("a", 1));
        assertThrows(UnsupportedOperationException.class, () -> create.meta().remove("label"));
        // The test expects the command's meta view to share the caller's map, so this later write
        // shows in it and the size becomes 2.
        meta.set("other", "y");
        assertEquals(2, create.meta().size());
    }

    @Test
    void guardedFactoriesRefuseNullArguments() {
        VariableInstanceValue value = new VariableInstanceValue(VariableInstanceRef.ofCommon("amount", ProcessIns), 1);

        assertThrows(IllegalArgumentException.class, () -> SetViewerTag.on(null, "t", ProcessIns));
        assertThrows(IllegalArgumentException.class, () -> SetViewerTag.on(Process, "t", null));
        // A null tag is not refused; only the ref and the correlated process instance are checked.
        assertNull(SetViewerTag.on(Process, null, ProcessIns).newTag());
        assertThrows(IllegalArgumentException.class, () -> UpdateProcessInstanceVariable.forOne(null, value));
        assertThrows(IllegalArgumentException.class, () -> UpdateProcessInstanceVariable.forOne(ProcessIns, null));
        // The data of a log entry is a map that cannot be changed, even though the caller supplied
        // no data.
        assertThrows(UnsupportedOperationException.class,
                () -> new WriteEventLog(ProcessIns, NodeIns, "t", "d").data().put("x", PropertyAccessor.empty()));
    }
}
