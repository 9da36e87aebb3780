/*
 * Refers to an external task by one main id of any type, plus a name. Both constructors are
 * private, so instances come only from the static factories. of(Ref) and ofConvertible recover a
 * typed ref from a plain Ref.
 */
package com.ec.bpm.domain.process.model.misc;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.model.Tuple;

import java.util.Optional;

public final class ExternalTaskRef extends Ref {

    public static final String TypeId = "296e84c";

    @Deprecated
    private ExternalTaskRef() {
    }

    private ExternalTaskRef(Object[] id, String name) {
        super(TypeId, id, name);
    }

    public static ExternalTaskRef of(Object mainId, String name) {
        return new ExternalTaskRef(
                new Object[] {
                        mainId
                },
                name);
    }

    public Object mainId() {
        return id().get(0);
    }

    public static ExternalTaskRef of(Ref ref) {

        return ofConvertible(ref)
                .orElseThrow(() -> new RefInvalid("The reference is not a valid " + ExternalTaskRef.class.getName(), ref));
    }

    /**
     * Returns the same instance if it is already typed. A Ref with a matching type id is rebuilt
     * with all its id values and name. Anything else gives empty, which of(Ref) turns into
     * RefInvalid.
     */
    public static Optional<ExternalTaskRef> ofConvertible(Ref ref) {
        Guard.argNotNull("ref", ref);

        if (ref instanceof ExternalTaskRef) {
            return Optional.of((ExternalTaskRef) ref);
        }

        Tuple ids = ref.id();
        if (ref.type().equals(TypeId)) {
            return Optional.of(new ExternalTaskRef(ids.toArray(), ref.name()));
        }

        return Optional.empty();
    }
}
