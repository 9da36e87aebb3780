package com.ec.bpm.domain.dataset;

/**
 * A data set description.
 * 
 * @deprecated replaced with model classes in {@link com.ec.bpm.domain.process}
 */
@Deprecated
public class DataSetDesc extends com.ec.bpm.domain.process.model.dataset.DataSetDesc {

}
