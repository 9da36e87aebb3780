/*
 * Identifies a data set by a type string and an id string, stored in that order in the Ref id
 * tuple under a fixed type id.
 */
package com.ec.bpm.domain.process.model.dataset;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.RefInvalid;
import com.ec.bpm.util.model.Tuple;

import org.apache.log4j.Logger;

public class DataSetRef extends Ref {

    @SuppressWarnings("unused")
    private static final Logger log = Logger.getLogger(DataSetRef.class);
    private static final String TypeId = "523ca809";

    /**
     * The display name is "[type] id"; for example, type "report" and id "42" give "[report] 42".
     */
    public DataSetRef(String type, String id) {
        super(
                TypeId,
                new Object[] {type, id},
                "[" + type + "] " + id);
    }

    @Deprecated
    protected DataSetRef() {
    }

    public String refType() {
        return this.id().getString(0);
    }

    public String refId() {
        return this.id().getString(1);
    }

    /**
     * Returns the same instance when it is already typed. Otherwise it rebuilds from the first two
     * id values only, so the display name is recomputed and the given name is dropped. A Ref with
     * another type id gets RefInvalid.
     */
    public static DataSetRef of(Ref ref) {
        Guard.argNotNull("ref", ref);

        if (ref instanceof DataSetRef) {
            return (DataSetRef) ref;
        }

        Tuple ids = ref.id();
        if (ref.type().equals(TypeId)) {
            return new DataSetRef(ids.getString(0), ids.getString(1));
        }

        throw new RefInvalid("The reference is not a valid " + DataSetRef.class.getName(), ref);
    }
}
