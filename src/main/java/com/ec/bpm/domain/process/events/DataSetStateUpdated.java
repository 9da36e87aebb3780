/*
 * Event recording a data set's state change as two plain strings, old then new. The constructor
 * keeps them in that order, and nothing checks that they differ or are non-null.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;

public final class DataSetStateUpdated extends DataSetEvent {

    private String oldState;
    private String newState;

    @Deprecated
    private DataSetStateUpdated() {
    }

    public DataSetStateUpdated(DataSetRef dataSet, String oldState,
            String newState) {
        super(dataSet);
        this.oldState = oldState;
        this.newState = newState;
    }

    public String oldState() {
        return oldState;
    }

    public String newState() {
        return newState;
    }

}
