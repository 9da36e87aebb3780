package com.ec.bpm.util;

import com.ec.bpm.Ref;

/**
 * Path of refs from a root down to an element.
 */
public class Path<T extends Ref> {

    private final RefCollection<T> elements;

    public Path(RefCollection<T> elements) {
        // Keeps the given collection itself, so later changes to it change the path.
        this.elements = elements;
    }

    public RefCollection<T> elements() {
        return elements;
    }
}
