/*
 * Base type for data set events that makes the data set reference the event's source.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.dataset.DataSetRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;

public abstract class DataSetEvent extends DomainEvent<DataSetRef> {

    @Deprecated
    protected DataSetEvent() {
    }

    /**
     * Package-private, so only subclasses in this package can supply the data set.
     */
    DataSetEvent(DataSetRef dataset) {
        super(dataset);
    }

}
