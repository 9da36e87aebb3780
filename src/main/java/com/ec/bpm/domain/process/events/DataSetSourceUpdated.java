/*
 * Event telling that a data set's source changed. It carries the new source as a type and id pair,
 * plus a reference to a source data set. All three values are stored as given and only read back
 * through accessors.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;

public final class DataSetSourceUpdated extends DataSetEvent {

    private String sourceType;
    private String sourceId;
    private DataSetRef sourceDataSet;

    @Deprecated
    private DataSetSourceUpdated() {
    }

    /**
     * The first argument names the changed data set; none of the source values are checked for
     * null.
     */
    public DataSetSourceUpdated(DataSetRef dataset, String sourceType,
            String sourceId, DataSetRef sourceDataSet) {
        super(dataset);
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.sourceDataSet = sourceDataSet;
    }

    public String sourceType() {
        return sourceType;
    }

    public String sourceId() {
        return sourceId;
    }

    public DataSetRef sourceDataSet() {
        return sourceDataSet;
    }
}
