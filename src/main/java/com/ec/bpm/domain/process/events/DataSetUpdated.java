/*
 * Event naming the single attribute of a data set that changed. The attribute name is stored as a
 * plain string and returned as given.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;

public final class DataSetUpdated extends DataSetEvent implements Cloneable {

    private String updatedAttribute;

    @Deprecated
    private DataSetUpdated() {
    }

    public DataSetUpdated(DataSetRef dataset, String updatedAttribute) {
        super(dataset);
        this.updatedAttribute = updatedAttribute;
    }

    public String updatedAttribute() {
        return this.updatedAttribute;
    }
}
