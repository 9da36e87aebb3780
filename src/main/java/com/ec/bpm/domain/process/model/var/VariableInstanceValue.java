/*
 * Pairs a variable instance ref with its value; equality and hash come from the ref alone, through
 * Obj.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.util.Obj;

/**
 * The value of one variable instance.
 */
public class VariableInstanceValue extends Obj<VariableInstanceRef> {

    private Object value;

    public VariableInstanceValue(VariableInstanceRef of, Object value) {
        super(of);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
