package com.ec.bpm.domain.dataset;

/**
 * A data set reference.
 * 
 * @deprecated replaced with model classes in {@link com.ec.bpm.domain.process}
 */
@Deprecated
@SuppressWarnings("deprecation")
public class DataSetRef extends com.ec.bpm.domain.process.model.dataset.DataSetRef {

    /**
     * When set, type and id are read separately from the full id, so that
     * the type takes part in identifying the data set.
     */
    private boolean typeDifferentiated;

    /**
     * When typeDifferentiated is false the parent's rule applies; otherwise the full id is read as
     * a pair whose first element is the type.
     */
    @Override
    public String refType(){
        if (!typeDifferentiated){
            return super.refType();
        }
        return this.fullId().getString(0);
    }

    @Override
    public String refId(){
        if (!typeDifferentiated){
            return super.refId();
        }
        return this.fullId().getString(1);
    }
}
