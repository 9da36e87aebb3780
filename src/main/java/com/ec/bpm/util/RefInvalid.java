package com.ec.bpm.util;

import com.ec.bpm.Ref;

/**
 * Thrown when a ref cannot serve where it is given, such as a ref of another type.
 */
public class RefInvalid extends RuntimeException {

    public RefInvalid(String message, Ref ref) {
        // The message ends with the ref's toString: its name and globalId when it has a name,
        // otherwise only the globalId.
        super(message + ": " + ref);
    }
}
