/*
 * Describes one data set: a DataSetRef identity passed to the Obj base, the URI its data comes
 * from, that source's content type and a display subject. Each public constructor ends in the
 * URI-based one, and only the subject can change afterwards.
 */
package com.ec.bpm.domain.process.model.dataset;

import com.ec.bpm.util.Obj;

import java.net.URI;

public class DataSetDesc extends Obj<DataSetRef> {

    /** Source of the data. */
    private URI         source;
    private ContentType sourceContentType;

    /** UI meta data. */
    private String subject;

    /**
     * Builds the DataSetRef from type and id; URI.create throws IllegalArgumentException on
     * malformed text.
     */
    public DataSetDesc(String dataSetType, String dataSetId, String sourceUri, ContentType sourceContentType,
            String subject) {
        this(new DataSetRef(dataSetType, dataSetId), URI.create(sourceUri),
                sourceContentType, subject);
    }

    public DataSetDesc(DataSetRef of, String sourceUri, ContentType sourceContentType, String subject) {
        this(of, URI.create(sourceUri), sourceContentType, subject);
    }

    public DataSetDesc(DataSetRef of, URI source, ContentType sourceContentType, String subject) {
        super(of);
        this.source            = source;
        this.sourceContentType = sourceContentType;
        this.subject           = subject;
    }

    /**
     * Leaves every field null.
     */
    @Deprecated
    protected DataSetDesc() {
    }

    public URI source() {
        return this.source;
    }

    public ContentType sourceContentType() {
        return sourceContentType;
    }

    public String subject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
