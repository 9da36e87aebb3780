/*
 * Describes a request for the usages of one data set, answered as DataSetUsage objects. The
 * constructor stores the reference as given, with no null check.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.domain.process.read.DataSetUsage;
import com.ec.bpm.infrastructure.domain.ObjQuery;

public class GetDataSetUsages extends ObjQuery<DataSetUsage> {
    DataSetRef dataSet;

    public GetDataSetUsages(DataSetRef dataSet) {
        this.dataSet = dataSet;
    }

    public DataSetRef dataSet() {
        return dataSet;
    }
}
