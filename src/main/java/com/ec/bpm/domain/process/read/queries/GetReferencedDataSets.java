/*
 * Query for DataSetUsage results of one consumer Ref, which the constructor stores without a null
 * check, so getDataSetConsumer() can return null.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.read.DataSetUsage;
import com.ec.bpm.infrastructure.domain.ObjQuery;

final public class GetReferencedDataSets extends ObjQuery<DataSetUsage> {

    private Ref dataSetConsumer;

    @Deprecated
    private GetReferencedDataSets() {
    }

    public GetReferencedDataSets(Ref processInstanceRef) {
        dataSetConsumer = processInstanceRef;
    }

    public Ref getDataSetConsumer() {
        return dataSetConsumer;
    }
}
