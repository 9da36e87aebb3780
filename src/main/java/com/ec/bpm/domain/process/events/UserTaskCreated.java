/*
 * Domain event raised against a process instance when a user task is created for a node instance.
 * It carries what the task is set up with: a content accessor, output parameter strings, subject,
 * description, comments, an expiry Date, pre-assigned users and groups, a state id with its
 * definition string, metadata and an operator. No value is checked or derived; each getter returns
 * its field unchanged.
 */
package com.ec.bpm.domain.process.events;

import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.task.UserTaskRef;
import com.ec.bpm.infrastructure.domain.DomainEvent;
import com.ec.bpm.infrastructure.identity.GroupPrincipal;
import com.ec.bpm.infrastructure.identity.UserPrincipal;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;

import java.util.Date;

public class UserTaskCreated extends DomainEvent<ProcessInstanceRef> {
    private UserTaskRef task;
    private NodeInstanceRef nodeInstance;
    private PropertyAccessor content;
    private String[] outputParams;
    private String subject;
    private String description;
    private String comments;
    private Date expireAt;
    private RefCollection<UserPrincipal> preAssignedUsers;
    private RefCollection<GroupPrincipal> preAssignedGroups;
    private int stateId;
    private String stateDefinition;
    private PropertyAccessor meta;
    /**
     * Filled from the constructor's userPrincipal argument.
     */
    private UserPrincipal operator;

    /**
     * Every argument is stored by reference with no null checks, so the event shares the caller's
     * array, Date, collections and accessors.
     */
    public UserTaskCreated(ProcessInstanceRef ref, UserTaskRef task, NodeInstanceRef nodeInstance, PropertyAccessor content, String[] outputParams, String subject, String description, String comments, Date expireAt, RefCollection<UserPrincipal> preAssignedUsers, RefCollection<GroupPrincipal> preAssignedGroups, int stateId, String stateDefinition, PropertyAccessor meta, UserPrincipal userPrincipal) {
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
        this.operator = userPrincipal;
    }

    public UserTaskRef task() {
        return task;
    }

    public NodeInstanceRef nodeInstance() {
        return nodeInstance;
    }

    public PropertyAccessor content() {
        // Returns the stored accessor, not a read-only view as ExternalTaskRequested does for its
        // variables.
        return content;
    }

    public String[] outputParams() {
        // Returns the stored array itself, so a change to its elements is seen by every holder of
        // this event.
        return outputParams;
    }

    public String subject() {
        return subject;
    }

    public String description() {
        return description;
    }

    public String comments() {
        return comments;
    }

    public Date expireAt() {
        // Returns the stored Date object, which is mutable, so callers should not modify it.
        return expireAt;
    }

    public RefCollection<UserPrincipal> preAssignedUsers() {
        return preAssignedUsers;
    }

    public RefCollection<GroupPrincipal> preAssignedGroups() {
        return preAssignedGroups;
    }

    public int stateId() {
        // Passed in with stateDefinition; this class never relates the two.
        return stateId;
    }

    public String stateDefinition() {
        return stateDefinition;
    }

    public PropertyAccessor meta() {
        // Unlike NodeInstanceEvent.meta(), this returns the stored accessor as is, not a read-only
        // view.
        return meta;
    }

    public UserPrincipal operator() {
        return operator;
    }
}
