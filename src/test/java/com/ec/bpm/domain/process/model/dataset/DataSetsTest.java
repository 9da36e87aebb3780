/*
 * Exercises data set descriptions and the records that point at them. A `DataSetDesc` yields its
 * `DataSetRef` through `of()`, parses its source string into a URI and reads its content type from
 * text. That ref then feeds usages, usage queries and a description collection. The deprecated
 * classes in the older dataset package are checked to act as the model types.
 */
package com.ec.bpm.domain.process.model.dataset;

import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.read.DataSetUsage;
import com.ec.bpm.domain.process.read.queries.GetDataSetUsages;
import com.ec.bpm.domain.process.read.queries.IsDataSetReferenced;
import org.junit.jupiter.api.Test;

import java.net.URI;

import static com.ec.bpm.domain.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

class DataSetsTest {

    @Test
    void dataSetsAreDescribedAndTheirUsagesRecorded() {
        // `ContentType.parse("binary")` gives `Binary`, and "HTML" gives `Html` further down, so
        // parsing ignores letter case.
        DataSetDesc desc = new DataSetDesc("csv", "42", "file:/data/orders.csv", ContentType.parse("binary"), "Orders");
        DataSetRef ref = desc.of();
        assertEquals("csv", ref.refType());
        assertEquals("42", ref.refId());
        // The source string is parsed into a `java.net.URI`, so it must be valid URI syntax.
        assertEquals(URI.create("file:/data/orders.csv"), desc.source());
        assertEquals(ContentType.Binary, desc.sourceContentType());
        desc.setSubject("All orders");
        assertEquals("All orders", desc.subject());

        VariableInstanceRef variable = VariableInstanceRef.ofCommon("orders", ProcessIns);
        DataSetUsage usage = new DataSetUsage(ref, NodeIns, ProcessIns, variable);
        assertEquals(ref, usage.of());
        assertEquals(NodeIns, usage.getUsedIn());
        assertEquals(variable, usage.getVariable());
        assertEquals(ref, new GetDataSetUsages(ref).dataSet());
        assertEquals(ref, new IsDataSetReferenced(ref).getDataSetRef());
        DataSetDescCollection collection = new DataSetDescCollection();
        collection.add(desc);
        assertEquals(desc, collection.get(0));
    }

    @Test
    void contentTypesAndSourcesAreParsed() {
        assertEquals(ContentType.Html, ContentType.parse("HTML"));
        // Unrecognised text and null both map to `Unknown` rather than throwing.
        assertEquals(ContentType.Unknown, ContentType.parse("xml"));
        assertEquals(ContentType.Unknown, ContentType.parse(null));
        // A space is not allowed in a URI, so the constructor throws `IllegalArgumentException`
        // for this source.
        assertThrows(IllegalArgumentException.class,
                () -> new DataSetDesc("csv", "42", "file:/data/with space.csv", ContentType.Html, "Orders"));
        // In the constructor that takes a ref, a null source string fails with
        // `NullPointerException`.
        assertThrows(NullPointerException.class,
                () -> new DataSetDesc(new DataSetRef("csv", "42"), (String) null, ContentType.Html, "Orders"));
    }

    @Test
    @SuppressWarnings("deprecation")
    void deprecatedDataSetClassesStandForTheModelOnes() {
        com.ec.bpm.domain.dataset.DataSetDesc desc = new com.ec.bpm.domain.dataset.DataSetDesc();
        desc.setSubject("Orders");
        com.ec.bpm.domain.dataset.DataSetRef ref = new com.ec.bpm.domain.dataset.DataSetRef();

        assertEquals("Orders", desc.subject());
        assertNull(desc.source());
        // `DataSetRef.of` returns the deprecated ref itself, with no conversion.
        assertSame(ref, DataSetRef.of(ref));
    }
}
