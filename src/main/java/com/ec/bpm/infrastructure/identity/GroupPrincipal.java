package com.ec.bpm.infrastructure.identity;

import com.ec.bpm.Ref;

/**
 * Reference to a group of users.
 */
public class GroupPrincipal extends Ref {

    private static final String TypeId = "group";

    public GroupPrincipal(String groupId) {
        // The group id is both the only id part and the display name.
        super(TypeId, new Object[] {groupId}, groupId);
    }
}
