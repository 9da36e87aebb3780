/*
 * Refers to an event log by a numeric id held as the only tuple value, with an optional name.
 */
package com.ec.bpm.domain.process.model.misc;

import com.ec.bpm.Ref;

import java.util.function.Function;

import org.apache.log4j.Logger;

public class EventLogRef extends Ref {

    private static final Logger log = Logger.getLogger(EventLogRef.class);
    public static final String  TypeId = "34949432";

    public EventLogRef(long id) {
        super(TypeId, new Object[] {id});
    }

    public EventLogRef(long id, String name) {
        super(TypeId, new Object[] {id}, name);
    }

    @Deprecated
    protected EventLogRef() {
    }

    public Long logId() {
        return this.id().get(0, Long.class);
    }

    /**
     * Sentinel ref with id -1 and name "/empty/".
     */
    public static EventLogRef empty() {
        return new EventLogRef(-1, "/empty/");
    }

    /**
     * Each Ref passed must be an EventLogRef, or the cast throws ClassCastException.
     */
    public static final Function<Ref, Long> toPickLogId() {
        return (x) -> ((EventLogRef) x).logId();
    }
}
