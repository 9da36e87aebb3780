/*
 * Holds a snapshot's variable values, per-reference metadata and named relations in three
 * insertion-ordered maps that subclasses can reach directly. The setters merge into these maps,
 * the getters fall back to empty results when nothing is stored, and variableOf turns a process
 * instance tree node into a variable instance reference before looking up its value.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValue;
import com.ec.bpm.infrastructure.data.Relation;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.Val;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.VariableType;
import com.ec.bpm.util.model.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

@SuppressWarnings("argument.type.incompatible")
public abstract class SnapshotBase {


	//region Fields
	protected Map<VariableInstanceRef, VariableInstanceValue> vars = new LinkedHashMap<>();
	/**
	 * One PropertyAccessor per reference, created on first setMeta for that reference.
	 */
	protected Map<Ref, PropertyAccessor> meta = new LinkedHashMap<>();
	/**
	 * Keyed by (reference, relation name); setRelation appends to the stored collection instead of
	 * replacing it.
	 */
	protected Map<Pair<Ref, String>, RefCollection> relations = new LinkedHashMap<>();
	//endregion

	//region Constructors

	/**
	 * Create new empty snapshot
	 */
	protected SnapshotBase() {
	}
	//endregion

	//region Methods

	public void setRelation(Relation relation) {
		Guard.argNotNull("relation", relation);

		// The pair order is (of, name); getRelations builds its key in the same order, so swapping
		// it would make every lookup miss.
		Pair<Ref, String> key = new Pair<>(relation.of(), relation.name());
		RefCollection refs = relations.get(key);
		if(refs == null) {
			refs = new RefCollection();
			relations.put(key, refs);
		}
		// For example, two calls for the same reference and name with related {a} and then {b}
		// leave one collection holding a and b.
		refs.addAll(relation.related());
	}

	public void setVarValue(VariableInstanceRef reference, Object value) {
		Guard.argNotNull("reference", reference);

		VariableInstanceValue val = new VariableInstanceValue(reference, value);
		// A later call with an equal reference replaces the earlier value.
		vars.put(reference, val);
	}

	public void setVarValue(ObjCollection<VariableInstanceValue> value) {
		Guard.argNotNull("value", value);

		// Each entry goes through the single-reference overload, so among entries with equal
		// references the last one wins.
		value.forEach(v -> setVarValue(v.of(), v.getValue()));
	}

	public void setMeta(Ref ref, String name, Object value) {
		Guard.argNotNull("name", name);
		Guard.argNotNull("ref", ref);

		PropertyAccessor p = meta.get(ref);
		if(p == null) {
			p = PropertyAccessor.empty();
			meta.put(ref, p);
		}
		p.set(name, value);
	}

	public void setMeta(Map<Ref, PropertyAccessor> meta) {
		Guard.argNotNull("meta", meta);

		// Replaces the whole accessor for each reference in the argument, whereas setMeta(Ref,
		// PropertyAccessor) merges names into the existing accessor.
		this.meta.putAll(meta);
	}

	public void setMeta(Ref ref, PropertyAccessor meta) {
		Guard.argNotNull("meta", meta);
		Guard.argNotNull("ref", ref);

		PropertyAccessor p = this.meta.get(ref);
		if(p == null) {
			p = PropertyAccessor.empty();
			this.meta.put(ref, p);
		}
		// Merges the given properties into the stored accessor through setAll.
		p.setAll(meta);
	}

	public Relation getRelations(String name, Ref ref) {

		RefCollection refs = relations.get(new Pair<>(ref, name));
		// An unknown (ref, name) pair yields a Relation with an empty collection rather than null.
		return new Relation(ref, name, (refs == null) ? RefCollection.empty() : new RefCollection(refs));
	}

	public ObjCollection<Relation> getRelations(String name) {

		ObjCollection<Relation> result = new ObjCollection<>(relations.size());
		// Matches on the name alone, so the result holds one Relation for each reference that has
		// that name.
		result.addAll(relations
				.entrySet()
				.stream()
				.filter(e -> e.getKey().second().equals(name))
				.map(e -> new Relation(e.getKey().first(), e.getKey().second(), new RefCollection(e.getValue())))
				.collect(Collectors.toList()));
		return result;
	}

	public PropertyAccessor getMeta(Ref ref) {

		Guard.argNotNull("ref", ref);

		PropertyAccessor p = meta.get(ref);
		// The fallback accessor is not added to meta, so values set on it are not recorded; use
		// setMeta for that.
		return (p == null) ? PropertyAccessor.empty() : p;
	}

	public Optional<java.lang.Object> removeMeta(Ref ref, String name){
		return Optional.ofNullable(meta.get(ref)).flatMap(p -> p.remove(name));
	}


	public Optional<java.lang.Object> getVarValue(VariableInstanceRef var) {
		Guard.argNotNull("var", var);

		// Empty both when the variable is absent and when its stored value is null, because
		// Optional.map yields empty for a null result.
		return Optional.ofNullable(vars.get(var)).map(VariableInstanceValue::getValue);
	}

	public Optional<java.lang.Object> variableOf(String varName, VariableType variableType, ProcessInstanceTree tree) {
		return variableOf(varName, variableType, tree.root());
	}

	public Optional<java.lang.Object> variableOf(String varName, VariableType variableType, ProcessInstanceTree.Node treeNode) {
		// Relies on the node's owner, which createNode, addNode and fixNodeLinks set.
		ProcessInstanceTree tree = ProcessInstanceTree.treeOf(treeNode);

		VariableInstanceRef variableInstance;
		// A node instance's variable is keyed by both the node and its nearest enclosing process
		// instance; any other node is treated as a process instance.
		if (tree.isNodeIns(treeNode)) {
			ProcessInstanceTree.Node processInsNode = tree.processInsNodeOf(treeNode);
			ProcessInstanceRef processInstance = ProcessInstanceRef.of(processInsNode.of());
			NodeInstanceRef nodeInstance = NodeInstanceRef.of(treeNode.of());
			variableInstance = VariableInstanceRef.ofCommon(varName, variableType, nodeInstance, processInstance, varName);
		} else {
			ProcessInstanceRef processInstance = ProcessInstanceRef.of(treeNode.of());
			variableInstance = VariableInstanceRef.ofCommon(varName, processInstance, varName);
		}

		return getVarValue(variableInstance);
	}

	//endregion

	//region Property Accessors

	public ObjCollection<VariableInstanceValue> vars() {
		// Values come in the order each reference was first stored, since LinkedHashMap keeps a
		// key's position when it is put again.
		return ObjCollection.of(vars.values());
	}

	public ObjCollection<Relation> relations() {
		// Unlike getRelations, this passes the stored collections to each Relation without
		// wrapping them in new ones.
		return ObjCollection.of(relations.entrySet().stream()
						.map( e -> new Relation(e.getKey().first(), e.getKey().second(), e.getValue()))
						.collect(Collectors.toList()));
	}

	public void clearVars() {
		vars.clear();
	}

	public ValCollection<Ref, PropertyAccessor> meta(){
		List<Val<Ref, PropertyAccessor>> meta = this.meta
				.entrySet()
				.stream()
				.map( e -> new Val<Ref, PropertyAccessor>(e.getKey(), e.getValue()))
				.collect(Collectors.toList());
		return ValCollection.asVals(meta);
	}

	//endregion
}
