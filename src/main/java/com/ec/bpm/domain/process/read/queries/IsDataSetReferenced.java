/*
 * Query answering a Boolean for a single DataSetRef, which the public constructor stores without a
 * null check and getDataSetRef() hands to the handler.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.infrastructure.domain.DomainQuery;

final public class IsDataSetReferenced extends DomainQuery<Boolean> {

    private DataSetRef dataSetRef;

    @Deprecated
    private IsDataSetReferenced() {
    }

    public IsDataSetReferenced(DataSetRef dataSetRef) {
        this.dataSetRef = dataSetRef;
    }

    public DataSetRef getDataSetRef() {
        return dataSetRef;
    }
}
