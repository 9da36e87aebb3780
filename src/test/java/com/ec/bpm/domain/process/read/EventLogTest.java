/*
 * Checks `EventLogData`, a map of named items that can be read back as a `PropertyAccessor` or as
 * a map, along with the event log records that carry it. Merging takes in the other data's items,
 * its values win on clashing keys, and afterwards the merged data equals the one merged in.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.domain.process.model.misc.EventLogRef;
import com.ec.bpm.util.PropertyAccessor;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class EventLogTest {

    @Test
    void eventLogDataAndEntriesReadBack() {
        PropertyAccessor mail = PropertyAccessor.empty();
        mail.set("to", "ann");
        // `from` takes accessors, while the constructor below takes plain nested maps.
        EventLogData data = EventLogData.from(Map.of("mail", mail));
        EventLogData more = new EventLogData(Map.of("sms", Map.of("to", "bob"), "mail", Map.of("to", "eve")));

        assertEquals("ann", data.get("mail").getStr("to").orElseThrow());
        assertEquals(Map.of("to", "ann"), data.getMap("mail"));
        data.merge(more);
        assertEquals(Set.of("mail", "sms"), Set.of(data.getItemNames()));
        assertEquals("eve", data.get("mail").getStr("to").orElseThrow());
        assertTrue(data.hasItem("sms"));
        assertEquals(more, data);

        EventLogRef ref = new EventLogRef(5, "mail sent");
        EventLogInfo info = new EventLogInfo(ref, "mail sent", NodeIns, ProcessIns, data, "send", new Date(1000));
        // `toPickLogId` is a function that reads the log id off a ref, here 5.
        assertEquals(5L, EventLogRef.toPickLogId().apply(info.of()));
        assertEquals(NodeIns, info.nodeInstance());
        assertSame(data, info.data());
        EventLogInfoSimple simple = new EventLogInfoSimple(ref, new Date(1000), "mail sent", "Approve");
        assertEquals("Approve", simple.getNodeName());
        assertEquals(new Date(1000), simple.getTime());
    }

    @Test
    void missingItemsAndWrites() {
        Map<String, Object> items = new HashMap<>();
        // A null map is accepted and starts empty.
        EventLogData data = new EventLogData(null);
        data.set("mail", items);
        // The map is changed after `set`, and the read below still sees "ann", so the item
        // reflects later changes to the map passed in.
        items.put("to", "ann");

        // A missing item gives an empty accessor from `get`, but `getMap` throws
        // `NullPointerException`.
        assertEquals(0, data.get("sms").size());
        assertThrows(NullPointerException.class, () -> data.getMap("sms"));
        // The map from `getMap` cannot be written to; `put` throws
        // `UnsupportedOperationException`.
        assertThrows(UnsupportedOperationException.class, () -> data.getMap("mail").put("cc", "bob"));
        assertEquals("ann", data.get("mail").getStr("to").orElseThrow());
        // Merging null is rejected with `IllegalArgumentException`.
        assertThrows(IllegalArgumentException.class, () -> data.merge(null));
        data.clear();
        assertEquals(0, data.size());
    }
}
