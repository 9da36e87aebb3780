package com.ec.bpm;

import com.ec.bpm.util.ObjectHelper;
import com.ec.bpm.util.model.Tuple;

import java.util.Objects;

/**
 * Identity of a model object: a type id and a tuple of id parts, with an optional display name.
 * Two refs are equal when type and id parts are equal, whatever their classes.
 */
public class Ref {

    private String type;
    private Tuple  id;
    private String name;

    protected Ref() {
    }

    /**
     * The id array is wrapped without a copy, so changing it later changes this ref's equality and
     * hash.
     */
    protected Ref(String type, Object[] id) {
        this(type, id, null);
    }

    protected Ref(String type, Object[] id, String name) {
        this.type = type;
        this.id = new Tuple(id);
        this.name = name;
    }

    public String type() {
        return type;
    }

    public Tuple id() {
        return id;
    }

    public String name() {
        return name;
    }

    /**
     * One string of the type and the id parts, for example "2e318fbf:order:1".
     */
    public String globalId() {
        StringBuilder result = new StringBuilder(type);
        for (Object part : id.toArray()) {
            result.append(':').append(part);
        }
        return result.toString();
    }

    /**
     * The type followed by the id parts; ofFullId reverses it.
     */
    public Tuple fullId() {
        // For the type "user" and the id ("ann"), the result is ("user", "ann").
        return new Tuple(ObjectHelper.joinArray(new Object[] {type}, id.toArray()));
    }

    public static Ref ofFullId(Tuple fullId) {
        // Always gives a plain Ref, never a subclass; it still equals the original because
        // equality ignores class. The first part must be a String.
        return new Ref(fullId.getString(0), fullId.toArray(1));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass and a plain Ref with the same type and id are equal; the
        // name never counts.
        if (!(o instanceof Ref)) return false;

        Ref that = (Ref) o;
        return Objects.equals(type, that.type) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }

    @Override
    public String toString() {
        // Unnamed refs show only the globalId.
        return (name == null) ? globalId() : name + " (" + globalId() + ")";
    }
}
