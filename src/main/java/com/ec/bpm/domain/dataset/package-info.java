/**
 * Marks the whole legacy data set package as deprecated for callers.
 */
@Deprecated
package com.ec.bpm.domain.dataset;
