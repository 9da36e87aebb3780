/*
 * Checks that process, task, data set and log events carry the values they were built with, and
 * how they treat the collections handed to them. Some events are expected to keep the caller's
 * object itself. Node meta and completed variables are copied at construction and handed out
 * read-only, so later writes by the caller are not seen. The engine factories are checked to
 * refuse missing refs, and most tests reuse the Fixtures refs and one shared activity node
 * instance.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.events.engine.EngineProcessInstanceExecutionRequested;
import com.ec.bpm.domain.process.events.engine.NodeInstanceEnteredOnEngine;
import com.ec.bpm.domain.process.events.engine.NodeInstanceLeftOnEngine;
import com.ec.bpm.domain.process.events.engine.ProcessInstanceCompletedOnEngine;
import com.ec.bpm.domain.process.events.engine.ProcessInstanceStartedOnEngine;
import com.ec.bpm.domain.process.events.engine.UserTaskCreatedOnEngine;
import com.ec.bpm.domain.process.model.ProcessEventType;
import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.domain.process.model.misc.ExternalTaskRef;
import com.ec.bpm.domain.process.model.node.ActivityNodeInstance;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.infrastructure.expattern.ExceptionDoc;
import com.ec.bpm.infrastructure.identity.GroupPrincipal;
import com.ec.bpm.infrastructure.identity.UserPrincipal;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.VariableType;
import com.ec.bpm.util.model.Tuple;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.Date;
import java.util.Map;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class EventsTest {

    /**
     * One activity wrapper around the fixture node instance, shared by every test since the tests
     * only read it.
     */
    private static final ActivityNodeInstance Activity = new ActivityNodeInstance(NodeIns);

    @Test
    void eventsCarryWhatTheyWereBuiltWith() {
        // A single In variable named a with value 1, tied to the process and node instance.
        ValCollection<VariableInstanceRef, Object> in = VariableInstanceValues.buildCommon(ProcessIns, NodeIns, VariableType.In, "a", 1);
        NodeInstanceLeft left = new NodeInstanceLeft(Process, ProcessIns, Node, Activity, in, new ValCollection<>(), true);
        assertEquals(ProcessIns, left.source());
        assertEquals(Process, left.process());
        // assertSame: the event is expected to keep the caller's list itself, not a copy.
        assertSame(in, left.inVars());
        assertTrue(left.isNodeCancelled());
        // No meta was given to this constructor, yet the event still has an empty accessor rather
        // than null.
        assertEquals(0, left.meta().size());
        // toString uses the node's display name, Approve, not its global id.
        assertEquals("Node instance 'Approve' left", left.toString());

        VariableInstanceRef amount = VariableInstanceRef.ofCommon("amount", ProcessIns);
        AfterProcessInstanceVariableChanged changed = new AfterProcessInstanceVariableChanged(Process, ProcessIns, amount, 1, 2);
        assertEquals(2, changed.newValue());
        assertEquals("After value of variable 'amount' changed on process instance '" + ProcessIns.globalId() + "'", changed.toString());

        ExternalTaskRef task = ExternalTaskRef.of(42L, "mail");
        ExternalTaskRequested requested = new ExternalTaskRequested(ProcessIns, task, "send-mail", NodeIns, PropertyAccessor.empty());
        assertEquals("send-mail", requested.taskName());
        // The variables of a requested task are handed out read-only, although a writable empty
        // accessor was passed.
        assertThrows(UnsupportedOperationException.class, () -> requested.variables().set("x", 1));
        // The failure is carried as an ExceptionDoc, so the test reads its message, down.
        ExternalTaskFailed failed = new ExternalTaskFailed(ProcessIns, "send-mail", NodeIns, null, new ExceptionDoc("id", "down"), task);
        assertEquals("down", failed.exception().message());

        UserTaskRef userTask = UserTaskRef.fromEngineTask(Ref.ofFullId(new Tuple("engine-task", "t1")));
        RefCollection<UserPrincipal> users = RefCollection.of(new UserPrincipal("ann"));
        // The long argument list is positional; the test checks only the task, the pre-assigned
        // users and the operator.
        UserTaskCreatedOnEngine created = new UserTaskCreatedOnEngine(ProcessIns, userTask, NodeIns, PropertyAccessor.empty(),
                new String[] {"ok"}, "Approve", "desc", null, new Date(5), users, new RefCollection<GroupPrincipal>(), 1, "open", null,
                new UserPrincipal("bob"));
        assertEquals(userTask, created.task());
        assertEquals(users, created.preAssignedUsers());
        // A fresh UserPrincipal equals the stored one because Ref equality compares only type and
        // id parts.
        assertEquals(new UserPrincipal("bob"), created.operator());

        DataSetRef dataSet = new DataSetRef("csv", "42");
        DataSetSourceUpdated source = new DataSetSourceUpdated(dataSet, "file", "x.csv", null);
        // For data set events the source is the data set ref, while sourceId is the separate
        // string x.csv.
        assertEquals(dataSet, source.source());
        assertEquals("x.csv", source.sourceId());
        assertEquals("new", new DataSetStateUpdated(dataSet, "old", "new").newState());

        EventLogWrote wrote = new EventLogWrote(ProcessIns, Instant.EPOCH, NodeIns, "info", "approved", Map.of());
        // A non-null node instance reads back as a present Optional.
        assertEquals(NodeIns, wrote.nodeInstance().orElseThrow());
        assertEquals(Instant.EPOCH, wrote.logTime());

        GlobalProcessInstanceEventSent global = new GlobalProcessInstanceEventSent(null, "go", ProcessEventType.Signal);
        // A null ref is accepted here, and toString is expected to show the name go but not the
        // type.
        assertEquals("global process instance event sent - go", global.toString());
        // Engine execution requests also hand out parameters that refuse writes.
        assertThrows(UnsupportedOperationException.class,
                () -> new EngineProcessInstanceExecutionRequested(Process, PropertyAccessor.empty(), "key").parameters().set("a", 1));
    }

    @Test
    void nodeMetaIsCopiedAndReadOnly() {
        PropertyAccessor meta = PropertyAccessor.empty();
        meta.set("a", 1);

        NodeInstanceEntered entered = new NodeInstanceEntered(Process, ProcessIns, Node, Activity, null, null, null, meta);
        NodeInstanceEnteredOnEngine onEngine = new NodeInstanceEnteredOnEngine(Process, ProcessIns, Node, Activity, null, null, null, meta);
        // Written after both events were built; the asserts below expect neither event to see b,
        // so each took a copy.
        meta.set("b", 2);

        assertEquals("1", entered.meta().getStr("a").orElseThrow());
        assertEquals("1", onEngine.meta().getStr("a").orElseThrow());
        assertEquals(1, entered.meta().size());
        assertThrows(UnsupportedOperationException.class, () -> entered.meta().set("c", 3));
        // A null meta is expected to give an empty accessor, not null.
        assertEquals(0, new NodeInstanceEntered(Process, ProcessIns, Node, Activity, null, null, null, null).meta().size());
        assertEquals("Node instance 'Approve' entered", entered.toString());
    }

    @Test
    void completedEventsCopyTheirVariables() {
        ValCollection<VariableInstanceRef, Object> vars = VariableInstanceValues.buildCommon(ProcessIns, "a", 1);

        ProcessInstanceCompleted completed = new ProcessInstanceCompleted(Process, ProcessIns, ProcessInstanceState.Completed, vars);
        ProcessInstanceCompletedOnEngine onEngine = new ProcessInstanceCompletedOnEngine(Process, ProcessIns, ProcessInstanceState.Aborted, vars);
        // Added after construction; both events are expected to still hold only a, so their
        // variables were copied.
        vars.add(VariableInstanceRef.ofCommon("b", ProcessIns), 2);

        assertEquals(1, completed.vars().size());
        assertEquals(1, onEngine.vars().size());
        // accessVars gives the variables by name, with the value 1 read back as the string "1".
        assertEquals("1", completed.accessVars().getStr("a").orElseThrow());
        assertTrue(completed.accessVars().getStr("b").isEmpty());
        assertEquals(0, new ProcessInstanceCompleted(Process, ProcessIns, ProcessInstanceState.Completed, null).vars().size());
        // The constructor without a variable list also yields an empty list.
        assertEquals(0, new ProcessInstanceCompletedOnEngine(Process, ProcessIns, ProcessInstanceState.Completed).vars().size());
    }

    @Test
    void engineFactoriesRequireTheirRefs() {
        ValCollection<VariableInstanceRef, Object> vars = new ValCollection<>();

        // A top-level start has no parent process instance; the correlation key is kept as given.
        ProcessInstanceStartedOnEngine top = ProcessInstanceStartedOnEngine.forPi(Process, ProcessIns, vars, "key");
        assertNull(top.parentProcessIns());
        assertEquals("key", top.correlationKey());
        // For a sub-process start, the parent is the calling instance, ProcessIns, and the source
        // is the sub-process instance.
        ProcessInstanceStartedOnEngine sub = ProcessInstanceStartedOnEngine.forSubPi(Process, ProcessIns, Node, NodeIns,
                SubProcess, SubProcessIns, vars, null);
        assertEquals(ProcessIns, sub.parentProcessIns());
        assertEquals(SubProcessIns, sub.source());

        // A null process instance, variable list, parent instance or calling node instance is
        // expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ProcessInstanceStartedOnEngine.forPi(Process, null, vars, "key"));
        assertThrows(IllegalArgumentException.class, () -> ProcessInstanceStartedOnEngine.forPi(Process, ProcessIns, null, "key"));
        assertThrows(IllegalArgumentException.class, () -> ProcessInstanceStartedOnEngine.forSubPi(Process, null, Node, NodeIns,
                SubProcess, SubProcessIns, vars, null));
        assertThrows(IllegalArgumentException.class, () -> ProcessInstanceStartedOnEngine.forSubPi(Process, ProcessIns, Node, null,
                SubProcess, SubProcessIns, vars, null));
        assertThrows(IllegalArgumentException.class, () -> ProcessInstanceCompletedOnEngine.forPi(Process, null, ProcessInstanceState.Completed));

        // A cancelled leave carries no in-variables, so only the node, activity, process and
        // instance are passed.
        NodeInstanceLeftOnEngine cancelled = NodeInstanceLeftOnEngine.ofCancelled(Node, Activity, Process, ProcessIns);
        assertTrue(cancelled.isNodeCancelled());
        assertTrue(cancelled.inVars().isEmpty());
        // ofCompleted takes the variables and marks the node as not cancelled.
        assertFalse(NodeInstanceLeftOnEngine.ofCompleted(Node, Activity, Process, ProcessIns, vars, null).isNodeCancelled());
    }
}
