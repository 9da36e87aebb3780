package com.ec.bpm.util.model;

/**
 * Decides whether a value passes; implemented by the caller that hands it in.
 */
public interface IFilter {
    /**
     * Takes a plain Object, so the filter has to check the type itself.
     */
    boolean canPass(Object value);
}
