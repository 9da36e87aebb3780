package com.ec.bpm.domain.process.model.node;

/**
 * Lifecycle of a node instance, in order from creation to completion.
 */
public enum NodeInstanceState {
    Pending, // Node wurde angelegt aber folgt noch nicht.
    Active, // Node wurde angelegt und noch nicht erledigt.
    Completed // Node wurde angelegt und bereits erledigt.
}
