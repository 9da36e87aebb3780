/*
 * A ref of type "user" whose one id part and display name are both the user id.
 */
package com.ec.bpm.infrastructure.identity;

import com.ec.bpm.Ref;

/**
 * Reference to a user.
 */
public class UserPrincipal extends Ref {

    private static final String TypeId = "user";

    public UserPrincipal(String userId) {
        super(TypeId, new Object[] {userId}, userId);
    }
}
