package com.ec.bpm.infrastructure.domain;

import com.ec.bpm.Ref;
import com.ec.bpm.util.ValCollection;

/**
 * A query answered with values keyed by refs.
 */
public abstract class ValQuery<K extends Ref, V> extends DomainQuery<ValCollection<K, V>> {
}
