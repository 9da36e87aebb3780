/*
 * Read-side record of one event log entry, identified by its EventLogRef in the Obj base. It
 * carries a description, the node and process instances it belongs to, its EventLogData payload, a
 * work item name and a timestamp. All values are set once through the public constructor and
 * exposed through plain accessors, with no setters.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.domain.process.model.misc.EventLogRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.util.Obj;

import java.util.Date;

public final class EventLogInfo extends Obj<EventLogRef>  {

    private String             _description;
    private NodeInstanceRef    _nodeInstance;
    private ProcessInstanceRef _processInstance;
    private EventLogData       _data;
    private String             _workItemName;
    private Date _date;

    @Deprecated
    private EventLogInfo() {
        // for serialization/deserialization
    }

    public EventLogInfo(EventLogRef of, String description, NodeInstanceRef nodeInstance, ProcessInstanceRef processInstance, EventLogData data, String workItemName, Date date) {
        super(of);

        _description = description;
        _nodeInstance = nodeInstance;
        _processInstance = processInstance;
        _data = data;
        _workItemName = workItemName;
        _date = date;
    }

    public String description() {
        return _description;
    }

    public NodeInstanceRef nodeInstance() {
        return _nodeInstance;
    }

    public ProcessInstanceRef processInstance() {
        return _processInstance;
    }

    public EventLogData data() {
        return _data;
    }

    public String workItemName() {
        return _workItemName;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing it changes this record.
     */
    public Date date() { return _date; }
}
