/*
 * Checks that not-found exceptions carry an `ExceptionDoc` whose id matches the exception's own id
 * and whose message names the missing item, with hints counted per exception type.
 */
package com.ec.bpm.domain.process.model.node;

import com.ec.bpm.domain.process.model.process.ProcessNotFound;
import com.ec.bpm.infrastructure.expattern.ExceptionDoc;
import org.junit.jupiter.api.Test;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class DocumentedExceptionsTest {

    @Test
    void notFoundExceptionsGiveTheirDocuments() {
        NodeNotFound nodeNotFound = assertThrows(NodeNotFound.class, () -> { throw new NodeNotFound(Node); });
        ExceptionDoc nodeDoc = nodeNotFound.getDoc();
        assertEquals(nodeNotFound.getId(), nodeDoc.id());
        // The node message uses the node's name ("Approve"), while the process message uses the
        // process id ("order").
        assertEquals("Cannot find node 'Approve'.", nodeDoc.message());
        assertEquals(0, nodeDoc.hints().length);

        ExceptionDoc processDoc = new ProcessNotFound(Process).getDoc();
        assertEquals("Cannot find process 'order'.", processDoc.message());
        assertEquals(1, processDoc.hints().length);
        assertNotEquals(nodeDoc.id(), processDoc.id());
        // A null ref leads to `NullPointerException` by the time the doc is built.
        assertThrows(NullPointerException.class, () -> new ProcessNotFound(null).getDoc());
    }
}
