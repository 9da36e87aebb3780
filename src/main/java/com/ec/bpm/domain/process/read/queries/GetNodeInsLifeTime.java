/*
 * Describes a request for a Date range for each of a set of node instance references. The array
 * overload of forAll wraps its references in a new RefCollection, while the collection overload
 * stores the caller's collection itself, so later changes to it show through refs.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.infrastructure.domain.ValQuery;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.model.Range;

import java.util.Date;

public final class GetNodeInsLifeTime extends ValQuery<Ref, Range<Date>> {
    private RefCollection<NodeInstanceRef> refs;

    @Deprecated
    private GetNodeInsLifeTime(){}

    private GetNodeInsLifeTime(RefCollection<NodeInstanceRef> refs){
        this.refs = refs;
    }

    public static GetNodeInsLifeTime forAll(NodeInstanceRef... references) {
        return new GetNodeInsLifeTime(new RefCollection<>(references));
    }

    public static GetNodeInsLifeTime forAll(RefCollection<NodeInstanceRef> references) {
        return new GetNodeInsLifeTime(references);
    }

    public RefCollection<NodeInstanceRef> refs(){
        return refs;
    }
}
