/*
 * Describes a request for the viewer tag string applied to each of a set of owner references,
 * answered as values keyed by Ref. Both static on overloads wrap their argument in a new
 * RefCollection, and the constructor rejects a null collection.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefCollection;

public final class GetAppliedViewerTag extends ValQuery<Ref, String> {
    private RefCollection<Ref> owners;

    @Deprecated
    private GetAppliedViewerTag() {
    }

    private GetAppliedViewerTag(RefCollection<Ref> owners) {
        Guard.argNotNull("owners", owners);
        this.owners = owners;
    }

    public static GetAppliedViewerTag on(RefCollection<Ref> owners) {
        return new GetAppliedViewerTag(new RefCollection<>(owners));
    }

    public static GetAppliedViewerTag on(Ref... owners) {
        return new GetAppliedViewerTag(new RefCollection<>(owners));
    }

    public RefCollection<Ref> owners() {
        return owners;
    }
}
