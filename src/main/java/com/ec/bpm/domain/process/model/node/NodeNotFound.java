/*
 * Exception for a node that cannot be found; its documented message names the node.
 */
package com.ec.bpm.domain.process.model.node;

import com.ec.bpm.BpmException;
import com.ec.bpm.infrastructure.expattern.ExceptionDoc;
import com.ec.bpm.infrastructure.expattern.IDocumentedException;

public class NodeNotFound extends BpmException implements IDocumentedException {

    private NodeRef node;

    public NodeNotFound(NodeRef node) {
        super();
        this.node = node;
    }

    /**
     * Dereferences node, so the constructor needs a non-null NodeRef.
     */
    @Override
    public ExceptionDoc getDoc() {
        return new ExceptionDoc(getId(), "Cannot find node '" + node.name() + "'.");
    }
}
