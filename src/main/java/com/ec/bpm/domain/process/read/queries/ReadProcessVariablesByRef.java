/*
 * Query for the values of specific variable instances, named directly by their
 * VariableInstanceRef. Both of factories reject null input through Guard and build a typed
 * RefCollection that the private constructor stores. The handler then reads it through refs().
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

final public class ReadProcessVariablesByRef extends ValQuery<VariableInstanceRef, Object> {

    private RefCollection<VariableInstanceRef> refs;

    @Deprecated
    private ReadProcessVariablesByRef() {
    }

    private ReadProcessVariablesByRef(final RefCollection<VariableInstanceRef> refs) {
        this.refs = refs;
    }

    public RefCollection<VariableInstanceRef> refs() {
        return refs;
    }

    /**
     * Hands the array straight to RefCollection.of, with no per-element conversion, because the
     * elements are already VariableInstanceRef.
     */
    public static ReadProcessVariablesByRef of(final VariableInstanceRef ... refs) {
        Guard.argNotNull("refs", refs);
        return new ReadProcessVariablesByRef(RefCollection.of(refs));
    }

    /**
     * Accepts a collection of any element type. Each element is converted with
     * VariableInstanceRef.of into a new collection sized from refs.size(), so a caller holding
     * plain Ref values can still build this query.
     */
    public static ReadProcessVariablesByRef of(final RefCollection<?> refs) {
        Guard.argNotNull("refs", refs);

        RefCollection<VariableInstanceRef> typedRefs = new RefCollection<>(refs.size());
        refs.forEach(r -> typedRefs.add(VariableInstanceRef.of(r)));

        return new ReadProcessVariablesByRef(typedRefs);
    }
}
