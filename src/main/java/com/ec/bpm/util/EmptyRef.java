package com.ec.bpm.util;

import com.ec.bpm.Ref;

/**
 * The ref of nothing in particular, such as the target of a global event.
 */
public final class EmptyRef extends Ref {

    private static final EmptyRef Instance = new EmptyRef();

    private EmptyRef() {
        // No id parts, so the globalId is just "empty".
        super("empty", new Object[0]);
    }

    public static EmptyRef instance() {
        return Instance;
    }
}
