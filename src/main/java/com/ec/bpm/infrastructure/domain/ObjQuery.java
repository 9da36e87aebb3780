package com.ec.bpm.infrastructure.domain;

import com.ec.bpm.util.ObjCollection;

/**
 * A query answered with a collection of objects.
 */
public abstract class ObjQuery<T> extends DomainQuery<ObjCollection<T>> {
}
