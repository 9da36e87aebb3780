/*
 * Domain event for a deleted data set; it carries only the inherited data set reference.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;

public final class DataSetDeleted extends DataSetEvent {

    @Deprecated
    private DataSetDeleted() {
    }

    public DataSetDeleted(DataSetRef dataset) {
        super(dataset);
    }
}
