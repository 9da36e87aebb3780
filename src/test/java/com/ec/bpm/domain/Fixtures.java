/*
 * Static refs reused by the tests: an order process with one approval node and their instances,
 * and a check sub-process with a score node and their instances. Each instance ref is built from
 * its definition ref. The tests use these constants both to build events and commands and as the
 * values they expect back.
 */
package com.ec.bpm.domain;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.util.bpmn.BpmnElements;

import java.util.EnumSet;

/**
 * Refs of one order process with an approval node, shared by the tests.
 */
public final class Fixtures {

    public static final ProcessRef         Process         = ProcessRef.ofCommon("order", "d1", "Order");
    public static final ProcessInstanceRef ProcessIns      = ProcessInstanceRef.ofCommon(7, Process);
    /**
     * Unlike the example, the approval node here carries two kinds, Activity and UserTask.
     */
    public static final NodeRef            Node            = NodeRef.ofCommon("approve", EnumSet.of(BpmnElements.Activity, BpmnElements.UserTask), "Approve");
    public static final NodeInstanceRef    NodeIns         = NodeInstanceRef.ofCommon("ni-1", Node);
    public static final ProcessRef         SubProcess      = ProcessRef.ofCommon("check", "d1", "Check");
    public static final ProcessInstanceRef SubProcessIns   = ProcessInstanceRef.ofCommon(8, SubProcess);
    public static final NodeRef            SubNode         = NodeRef.ofCommon("score", EnumSet.of(BpmnElements.ServiceTask), "Score");
    public static final NodeInstanceRef    SubNodeIns      = NodeInstanceRef.ofCommon("ni-2", SubNode);

    private Fixtures() {
    }
}
