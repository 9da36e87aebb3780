/*
 * Holds two fixed event-name strings, one for action errors and one for warnings.
 */
package com.ec.bpm.domain.process.model.node;

public class BoundaryEventNames {
    public static final String ProcessActionError   = "ecbpm_action_error";
    public static final String ProcessActionWarning = "ecbpm_action_warning";
}
