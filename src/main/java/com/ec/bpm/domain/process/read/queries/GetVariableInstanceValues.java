/*
 * Query for variable values, typed Object and keyed by VariableInstanceRef, that belong to one or
 * more owner refs and can be limited to given variable names. Each byOwner factory checks its
 * arguments with Guard and wraps the owners in a new RefCollection before passing them to the
 * private constructor. Handlers then read the owners and names through the accessors.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

final public class GetVariableInstanceValues extends ValQuery<VariableInstanceRef, Object> {

    private RefCollection<Ref> owners;
    /**
     * Both byOwner overloads without names leave this null, so any caller of names() must handle
     * null as well as an array.
     */
    private String [] names;

    @Deprecated
    private GetVariableInstanceValues() {
    }

    private GetVariableInstanceValues(RefCollection<Ref> owners, String [] names) {
        this.owners = owners;
        this.names = names;
    }

    public static GetVariableInstanceValues byOwner(final Ref ... owners) {
        Guard.argNotNull("owners", owners);
        return new GetVariableInstanceValues(new RefCollection<>(owners), null);
    }

    public static GetVariableInstanceValues byOwner(final RefCollection<Ref> owners) {
        Guard.argNotNull("owners", owners);
        return new GetVariableInstanceValues(new RefCollection<>(owners), null);
    }

    /**
     * This is the only overload that sets names. Calling it with no names after the collection
     * gives an empty array, not null.
     */
    public static GetVariableInstanceValues byOwner(final RefCollection<Ref> owners, final String ... names) {
        Guard.argNotNull("owners", owners);
        Guard.argNotNull("names", names);
        return new GetVariableInstanceValues(new RefCollection<>(owners), names);
    }


    public RefCollection<Ref> owners() {
        return owners;
    }

    public String[] names() {
        return names;
    }
}
