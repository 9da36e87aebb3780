/*
 * Holds the refs related to one ref under a relation name; as an Obj, two relations are equal when
 * their class and owning ref match, whatever their names or related refs.
 */
package com.ec.bpm.infrastructure.data;

import com.ec.bpm.Ref;
import com.ec.bpm.util.Obj;
import com.ec.bpm.util.RefCollection;

/**
 * The refs related to one ref under a relation name.
 */
public class Relation extends Obj<Ref> {

    private String name;
    private RefCollection<?> related;

    public Relation(Ref of, String name, RefCollection<?> related) {
        super(of);
        this.name = name;
        this.related = related;
    }

    public String name() {
        return name;
    }

    public RefCollection<?> related() {
        return related;
    }
}
