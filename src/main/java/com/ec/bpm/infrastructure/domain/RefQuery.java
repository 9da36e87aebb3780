package com.ec.bpm.infrastructure.domain;

import com.ec.bpm.Ref;
import com.ec.bpm.util.RefCollection;

/**
 * A query answered with a collection of refs.
 */
public abstract class RefQuery<R extends Ref> extends DomainQuery<RefCollection<R>> {
}
