/*
 * Content kinds of a data-set source, parsed from text.
 */
package com.ec.bpm.domain.process.model.dataset;

public enum ContentType {

    Unknown, Html, Binary;

    /**
     * Matching ignores case, so "html" gives Html; null or unmatched text gives Unknown.
     */
    public static ContentType parse(String name) {
        for (ContentType e : ContentType.values()) {
            if (e.name().equalsIgnoreCase(name)) {
                return e;
            }
        }

        return ContentType.Unknown;
    }
}
