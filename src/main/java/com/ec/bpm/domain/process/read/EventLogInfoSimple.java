/*
 * Lighter event log record that keeps the entry's reference, time, description and node name, set
 * once in the constructor and read through getters.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.domain.process.model.misc.EventLogRef;
import com.ec.bpm.util.Obj;

import java.util.Date;

public final class EventLogInfoSimple extends Obj<EventLogRef> {

    private Date _time;
    private String _description;
    private String _node;

    @Deprecated
    private EventLogInfoSimple() {
        // for serialization/deserialization
    }

    public EventLogInfoSimple(EventLogRef of, Date time, String description, String node) {
        super(of);
        _time = time;
        _description = description;
        _node = node;
    }

    public Date getTime(){ return _time; }
    public String getDescription(){ return _description; }
    /**
     * Returns the node as the plain string given at construction, not a node reference.
     */
    public String getNodeName(){ return _node; }
}
