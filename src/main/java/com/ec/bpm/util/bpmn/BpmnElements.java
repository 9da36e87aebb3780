package com.ec.bpm.util.bpmn;

/**
 * Kinds of BPMN node. Sets of them are stored by ordinal: add new kinds at the end only.
 */
public enum BpmnElements {
    /**
     * As bits, Activity is 1 and UserTask is 16.
     */
    Activity, CallActivity, BoundaryEvent, ServiceTask, UserTask
}
