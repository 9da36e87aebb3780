/*
 * Process-instance event holding what a user task is created with: task and node-instance
 * references, content and meta accessors, output parameter names, subject, description and
 * comments, expiry, preassigned users and groups, a numeric state id with its definition string,
 * and the operator. The constructor stores all fourteen values beside the source as passed, and
 * the accessors hand each one back unchanged.
 */
package com.ec.bpm.domain.process.events.engine;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.infrastructure.identity.GroupPrincipal;
import com.ec.bpm.infrastructure.identity.UserPrincipal;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;

import java.util.Date;

public class UserTaskCreatedOnEngine extends DomainEvent<ProcessInstanceRef> {
    private UserTaskRef task;
    private NodeInstanceRef nodeInstance;
    private PropertyAccessor content;
    /**
     * outputParams() returns this same array, so writing into it changes the event for every
     * reader.
     */
    private String[] outputParams;
    private String subject;
    private String description;
    private String comments;
    /**
     * java.util.Date is mutable and expireAt() returns the stored object, so a caller that
     * modifies it changes this event's expiry.
     */
    private Date expireAt;
    private RefCollection<UserPrincipal> preAssignedUsers;
    private RefCollection<GroupPrincipal> preAssignedGroups;
    /**
     * A primitive int, so unlike stateDefinition it can never be null; it has no default and
     * always comes from the constructor.
     */
    private int stateId;
    private String stateDefinition;
    private PropertyAccessor meta;
    /**
     * Stored unchecked and may be null.
     */
    private UserPrincipal operator;

    /**
     * Several neighbouring parameters share a type (subject, description, comments and
     * stateDefinition are Strings), so swapped positional arguments still compile and end up in
     * the wrong fields.
     */
    public UserTaskCreatedOnEngine(
            ProcessInstanceRef ref,
            UserTaskRef task,
            NodeInstanceRef nodeInstance,
            PropertyAccessor content,
            String[] outputParams,
            String subject,
            String description,
            String comments,
            Date expireAt,
            RefCollection<UserPrincipal> preAssignedUsers,
            RefCollection<GroupPrincipal> preAssignedGroups,
            int stateId,
            String stateDefinition,
            PropertyAccessor meta,
            UserPrincipal operator) {
        super(ref);
        this.task = task;
        this.nodeInstance = nodeInstance;
        this.content = content;
        this.outputParams = outputParams;
        this.subject = subject;
        this.description = description;
        this.comments = comments;
        this.expireAt = expireAt;
        this.preAssignedUsers = preAssignedUsers;
        this.preAssignedGroups = preAssignedGroups;
        this.stateId = stateId;
        this.stateDefinition = stateDefinition;
        this.meta = meta;
        this.operator = operator;
    }

    public UserPrincipal operator() { return operator; }
    public UserTaskRef task() { return task; }
    public NodeInstanceRef nodeInstance() { return nodeInstance; }
    public PropertyAccessor content() { return content; }
    public String[] outputParams() { return outputParams; }
    public String subject() { return subject; }
    public String description() { return description; }
    public String comments() { return comments; }
    public Date expireAt() { return expireAt; }
    /**
     * Returns the stored collection, not a copy.
     */
    public RefCollection<UserPrincipal> preAssignedUsers() { return preAssignedUsers; }
    public RefCollection<GroupPrincipal> preAssignedGroups() { return preAssignedGroups; }
    public int stateId() { return stateId; }
    public String stateDefinition() { return stateDefinition; }
    public PropertyAccessor meta() { return meta; }

}
