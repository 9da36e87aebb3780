package com.ec.bpm.util.bpmn;

/**
 * Direction of a variable: input, output or both. Stored by ordinal: the order is fixed.
 */
public enum VariableType {
    /**
     * Ordinals: In is 0, Out is 1 and Both is 2. Reordering them changes what stored values mean.
     */
    In, Out, Both
}
