package com.ec.bpm.domain.process.read;

import com.ec.bpm.Ref;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.util.Guard;
import com.ec.bpm.util.Obj;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.Path;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.model.Tuple;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.function.Function;

/**
 * Process instance tree - tree of nodes, representing state of process instance.
 */
public final class ProcessInstanceTree extends Obj<Ref> {

	/**
	 * One element of the tree. parent and owner are transient, so after deserialization or cloning
	 * they are unset until fixNodeLinks restores them from the root.
	 */
	public static class Node extends Obj<Ref>{

		//region Fields
		//children field
		private ObjCollection<Node> children;
		//data field

		private Tuple data;
		//endregion

		//region Transient Fields
		//parent field
		private transient Node parent;

		//owner tree field
		private transient ProcessInstanceTree owner;
		//endregion

		@Deprecated
		private Node(){
		}

		/**
		 * Children start empty; data holds the four reserved slots (state ordinal, definition id,
		 * start time, completion time) followed by any additional data.
		 */
		public Node(Ref of, Tuple data){
			super(of);
			this.children = new ObjCollection<>(17);
			this.data = data;
		}

		/**
		 * Returns the result of ObjCollection.of rather than the field itself, so that adding
		 * children goes through addNode or merge, which also set parent and owner.
		 */
		public ObjCollection<Node> children(){
			return ObjCollection.of(children);
		}

		//region Getters Setters

		public Tuple data() { return data; }

		/**
		 * Walks parent links up to the root, so the result is accurate only once links are set; on
		 * a node with no parent the path holds just that node. A node three levels deep yields
		 * [root, child, grandchild].
		 */
		public Path path(){
			List<Ref> elements = new LinkedList<>();
			for(Node n=this; n!=null; n=n.parent){
				elements.add(n.of());
			}
			Collections.reverse(elements);
			return new Path(new RefCollection(elements));
		}

		//set parent - using internally
		public void setParent(Node parent){
			this.parent = parent;
		}
		//endregion

		//region Overrides

		//equality method
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			if (!super.equals(o)) return false;

			Node node = (Node) o;

			if (!children.equals(node.children)) return false;
			return data.equals(node.data);
		}

		public String toString() {
			return "Node {of = " + of().globalId() +
					", children_size = " + children.size() +
					", data_size = " + data.size() +
					'}';
		}

		public int hashCode() {
			int result = super.hashCode();
			result = 31 * result + children.hashCode();
			result = 31 * result + data.hashCode();
			return result;
		}

		/**
		 * A deep copy of the children, sharing the same data Tuple. The copy has no parent or
		 * owner until the owning tree runs fixNodeLinks.
		 */
		@Override
		public Node clone() {
			Node newNode = new Node(of(), data);
			for(Node n : children) newNode.children.add(n.clone());

			return newNode;
		}
		//endregion

	}

	//region Constants
	private static final int ReservedDataLength = 4;
	//endregion

	//region Fields
	//generate time field
	private java.util.Date generateTime;

	//root node field
	private Node rootNode;
	//endregion

	//region Constructors
	@Deprecated
	private ProcessInstanceTree(){

	}

	/**
	 * Used by clone to wrap an already built root node; unlike the public constructor it does not
	 * create a root node itself.
	 */
	private ProcessInstanceTree(Ref of, Node rootNode, java.util.Date generateTime){
		super(of);
		Guard.argNotNull("generateTime", generateTime);
		Guard.argNotNull("rootNode", rootNode);

		this.generateTime = generateTime;
		this.rootNode = rootNode;
	}
	//endregion

	//region Constructor

	/**
	 * Create new process instance tree with provided definition {@link Ref} and {@link ProcessInstanceState},
	 * @param of - {@link Ref}
	 * @param definitionRef - definition {@link Ref}
	 * @param generateTime - {@link java.util.Date} generated time
	 * @param state - {@link ProcessInstanceState}
	 * @param startTime - {@link java.util.Date} start time of process
	 * @param completionTime - {@link java.util.Date} completion time of process
	 */
	public ProcessInstanceTree(Ref of, ProcessRef definitionRef, java.util.Date generateTime,
							   ProcessInstanceState state, java.util.Date startTime, java.util.Date completionTime){
		super(of);
		Guard.argNotNull("generateTime", generateTime);
		Guard.argNotNull("state", state);
		Guard.argNotNull("startTime", startTime);

		this.generateTime = generateTime;
		// The root stores the ordinal of a ProcessInstanceState, which processInsStateOf maps back
		// through values(). Reordering the enum changes how stored trees are read.
		this.rootNode = createNode(of, definitionRef, state.ordinal(), startTime, completionTime);
	}
	//endregion


	private ProcessInstanceTree.Node createNode(Ref of, Ref definitionRef, int state, java.util.Date startTime,
												java.util.Date completionTime){

		// Reserved slots come first and subclass data is copied after them. With two additional
		// values the tuple has length 6, and additional position 0 maps to tuple index 4.
		Object[] additionalData = createAdditionalDataFor(of);
		// Reserved slots 0 to 3 always sit at these fixed positions, whatever the subclass adds.
		Object[] data = new Object[additionalData.length + ReservedDataLength];
		data[0] = state;
		data[1] = definitionRef.globalId();
		data[2] = startTime;
		data[3] = completionTime;
		System.arraycopy(additionalData, 0, data, ReservedDataLength, additionalData.length);

		Node n = new Node(of, new Tuple(data));
		n.owner = this;
		return n;
	}

	//region Methods

	/**
	 * Method create additional data for node with specified {@link Ref} of.
	 * Method can be override with inheritors to pass additional state to the nodes of process instance tree.
	 * @param of - source element {@link Ref}
	 * @return array of data objects
	 */
	protected Object[] createAdditionalDataFor(Ref of){
		return new Object[0];
	}

	/**
	 * Return value of additional data, specified at particular index.
	 * @param node - instance tree node
	 * @param position - position in array of data
	 * @return object of data from array with specified index
	 */
	protected Object additionalDataAt(Node node, int position){
		// Position is relative to the additional data; adding ReservedDataLength keeps subclasses
		// from overwriting the state, definition id or times.
		return node.data().get(position + ReservedDataLength);
	}

	/**
	 * Set value of additional data, specified at particular index
	 * @param node - instance tree node
	 * @param position - position in array of data
	 * @param val - value to set
	 * @return object of data from array with specified index
	 */
	protected Object setAdditionalData(Node node, int position, Object val){
		node.data().set(position + ReservedDataLength, val);
		return val;
	}

	/**
	 * Get {@link ProcessInstanceState} of Node. If node is not process instance - will be null
	 * @param node - instance tree node
	 * @return {@link ProcessInstanceState} of node
	 */
	public ProcessInstanceState processInsStateOf(Node node){
		// Slot 0 holds an ordinal whose enum depends on the ref type, so the ref type must be
		// checked before choosing which values() array to index.
		if(isProcessIns(node)) return ProcessInstanceState.values()[node.data().get(0, Integer.class)];
		else return null;
	}

	/**
	 * Get {@link NodeInstanceState} of Node. If node is not node instance - will be null
	 * @param node - node instance tree node
	 * @return {@link NodeInstanceState} of node
	 */
	public NodeInstanceState nodeInsStateOf(Node node){
		if(isNodeIns(node)) return NodeInstanceState.values()[node.data().get(0, Integer.class)];
		else return null;
	}

	/**
	 * Get process instance node of specified node. If specified node - process instance, will return node itself.
	 * @param node - node instance tree node
	 * @return process instance node
	 */
	public Node processInsNodeOf(Node node){
		// Links are restored first, because parentOf relies on parent pointers that may be unset
		// after cloning or deserialization.
		fixNodeLinks();
		// Returns null when no ancestor, including the node itself, is a process instance.
		for(Node n=node; n!=null; n=parentOf(n)){
			if(isProcessIns(n)) return n;
		}
		return null;
	}

	/**
	 * Get process instance node not of specified node, but of it instance tree parent if presented.
	 * If specified node - process instance, will return it parent process instance.
	 * @param node - node instance tree node
	 * @return parent process instance node
	 */
	public Node parentProcessInsNodeOf(Node node){
		fixNodeLinks();
		// When the node is the root its parent is null; processInsNodeOf then returns null,
		// because its loop does not run.
		return processInsNodeOf(parentOf(node));
	}

	/**
	 * Get definition {@link Ref} {@link com.ec.bpm.Ref#globalId()} of node
	 * @param node - node instance tree node
	 * @return definition id
	 */
	public String definitionRefIdOf(Node node) {
		Guard.argNotNull("node", node);
		return node.data().getString(1);
	}

	/**
	 * Get {@link java.util.Date} start time of node
	 * @param node - node instance tree node
	 * @return {@link java.util.Date} start time
	 */
	public java.util.Date startTimeOf(Node node) {
		Guard.argNotNull("node", node);
		return node.data().get(2, java.util.Date.class);
	}

	/**
	 * Get {@link java.util.Date} completion time of node
	 * @param node - node instance tree node
	 * @return {@link java.util.Date} completion time
	 */
	public java.util.Date completionTimeOf(Node node) {
		Guard.argNotNull("node", node);
		return node.data().get(3, java.util.Date.class);
	}

	/**
	 * Get {@link java.util.Date} start time of root node
	 * @return {@link java.util.Date} start time
	 */
	public java.util.Date startTime() {
		return startTimeOf(root());
	}

	/**
	 * Get {@link java.util.Date} completion time of root node
	 * @return {@link java.util.Date} completion time
	 */
	public java.util.Date completionTime() {
		return completionTimeOf(root());
	}

	/**
	 * Method to check if given node is process instance node
	 * @param node - node instance tree node
	 * @return true if node is of type {@link ProcessInstanceRef}
	 */
	public boolean isProcessIns(Node node){
		return node.of() instanceof ProcessInstanceRef;
	}

	/**
	 * Method to check if given node is node instance node
	 * @param node - node instance tree node
	 * @return true if node is of type {@link NodeInstanceRef}
	 */
	public boolean isNodeIns(Node node){
		return node.of() instanceof NodeInstanceRef;
	}

	/**
	 * Get {@link ProcessInstanceState}
	 * @return {@link ProcessInstanceState}
	 */
	public ProcessInstanceState state(){
		return processInsStateOf(rootNode);
	}

	/**
	 * Get generation time of instance tree
	 * @return {@link java.util.Date}
	 */
	public java.util.Date time(){
		return generateTime;
	}


	/**
	 * Get {@link java.util.Map} representation of instance tree.
	 * @return {@link java.util.HashMap} keys - all {@link Ref}s, values - {@link Node}s
	 */
	public java.util.Map<Ref, Node> toMap(){
		return toMap(Ref.class);
	}

	/**
	 * Get {@link java.util.Map} representation of process instance tree with specified type of {@link Ref}, as key.
	 * If node value {@link Ref} not of specified type - will be not added
	 * @param refClazz - type of {@link Ref}
	 * @param <T> - type of {@link Ref}
	 * @return {@link java.util.HashMap}  keys - all {@link Ref}s of specified type, values - {@link Node}s
	 */
	@SuppressWarnings("unchecked")
	public <T extends Ref> java.util.Map<T, Node> toMap(Class<T> refClazz){
		Guard.argNotNull("refClazz", refClazz);

		java.util.Map<T, Node> map = new java.util.HashMap<>(23);
		java.util.Queue<Node> pendingNodes = new java.util.LinkedList<>();
		pendingNodes.add(rootNode);


		while(!pendingNodes.isEmpty()){
			Node n = pendingNodes.poll();
			if(refClazz.isInstance(n.of())) map.put((T)n.of(), n);
			pendingNodes.addAll(n.children);
		}

		return map;
	}

	/**
	 * Get all {@link RefCollection} of all process instances in instance tree
	 * @return {@link RefCollection} of {@link ProcessInstanceRef}
	 */
	public RefCollection<ProcessInstanceRef> allProcessIns(){
		RefCollection<ProcessInstanceRef> r = new RefCollection();
		java.util.Queue<Node> pendingNodes = new java.util.LinkedList<>();
		pendingNodes.add(rootNode);
		while(!pendingNodes.isEmpty()){
			Node n = pendingNodes.poll();
			if(n.of() instanceof ProcessInstanceRef) r.add((ProcessInstanceRef) n.of());
			pendingNodes.addAll(n.children);
		}
		return r;
	}

	/**
	 * Get all {@link RefCollection} of all node instances in instance tree
	 * @return {@link RefCollection} of {@link NodeInstanceRef}
	 */
	public RefCollection<NodeInstanceRef> allNodeIns(){
		RefCollection<NodeInstanceRef> r = new RefCollection();
		java.util.Queue<Node> pendingNodes = new java.util.LinkedList<>();
		pendingNodes.add(rootNode);
		while(!pendingNodes.isEmpty()){
			Node n = pendingNodes.poll();
			if(n.of() instanceof NodeInstanceRef) r.add((NodeInstanceRef) n.of());
			pendingNodes.addAll(n.children);
		}
		return r;
	}

	/**
	 * Get all {@link ObjCollection} of all node instances nodes in instance tree
	 * @return {@link ObjCollection} of node instance {@link Node}s
	 */
	public ObjCollection<Node> allNodeInsNodes(){
		ObjCollection<Node> r = new ObjCollection();
		java.util.Queue<Node> pendingNodes = new java.util.LinkedList<>();
		pendingNodes.add(rootNode);
		while(!pendingNodes.isEmpty()){
			Node n = pendingNodes.poll();
			if(n.of() instanceof NodeInstanceRef) r.add(n);
			pendingNodes.addAll(n.children);
		}
		return r;
	}

	/**
	 *
	 * @param definitionPath - definition path
	 * @return instance path of {@link Ref}s
	 */
	public Path<Ref> instancePathOf(Path definitionPath) {
		// Matches definition ids level by level, following the first child whose definition id
		// fits. Returns null as soon as a level has no match.
		Guard.argNotNull("definitionPath", definitionPath);

		RefCollection defPathEl = definitionPath.elements();
		RefCollection insPathEl = new RefCollection(defPathEl.size());

		int elementPos = 0;
		String elementGlobalId = defPathEl.get(elementPos).globalId();
		// The first definition element must match the root's definition id. An empty definition
		// path fails on get(0).
		if(!elementGlobalId.equals(definitionRefIdOf(rootNode))) return null;
		insPathEl.add(rootNode.of());

		Node currentNode = rootNode;
		while(currentNode != null && elementPos < defPathEl.size() - 1){
			Node tempNode = currentNode;
			currentNode = null;
			elementGlobalId = defPathEl.get(++elementPos).globalId();

			for(Node n : tempNode.children){
				if(elementGlobalId.equals(definitionRefIdOf(n))){
					currentNode = n;
					insPathEl.add(currentNode.of());
					break;
				}
			}
		}
		// The path length equals the definition path length whenever the result is not null.
		return (currentNode != null) ? new Path(insPathEl) : null;
	}

	/**
	 * Return a node specified by it tree path
	 * @param instancePath - instance path
	 * @return {@link Node}
	 */
	public Node nodeAt(Path<Ref> instancePath) {
		// Same level-by-level walk as instancePathOf, but compares the nodes' own global ids, so
		// the path must start at the root.
		Guard.argNotNull("instancePath", instancePath);

		RefCollection pathEl = instancePath.elements();
		int elementPos = 0;
		String elementGlobalId = pathEl.get(elementPos).globalId();
		if(!elementGlobalId.equals(rootNode.of().globalId())) return null;

		Node currentNode = rootNode;
		while(currentNode != null && elementPos < pathEl.size() - 1){
			Node tempNode = currentNode;
			currentNode = null;
			elementGlobalId = pathEl.get(++elementPos).globalId();

			for(Node n : tempNode.children){
				if(elementGlobalId.equals(n.of().globalId())){
					currentNode = n;
					break;
				}
			}
		}
		return currentNode;
	}
	//endregion

	//region Add Node Methods

	//node add method ->
	/**
	 * Add new child {@link NodeInstanceRef}
	 * @param parent - parent instance tree {@link Node}
	 * @param insRef - instance {@link NodeInstanceRef}
	 * @param defRef - definition {@link NodeRef}
	 * @param state - {@link NodeInstanceState}
	 * @param startTime - start time
	 * @param completionTime - completion time
	 * @return added {@link Node}
	 */
	public Node addNode(Node parent, NodeInstanceRef insRef, NodeRef defRef, NodeInstanceState state,
						java.util.Date startTime, java.util.Date completionTime){
		Guard.argNotNull("insRef", insRef);
		Guard.argNotNull("defRef", defRef);
		Guard.argNotNull("state", state);
		Guard.argNotNull("startTime", startTime);

		// The two addNode overloads differ only in ref types, which decide which state enum the
		// stored ordinal belongs to.
		Node node = createNode(insRef, defRef, state.ordinal(), startTime, completionTime);

		// The parent argument is not guarded, so a null parent fails here. Nodes with the same ref
		// are not rejected.
		parent.children.add(node);
		node.setParent(parent);
		node.owner = this;

		return node;
	}

	/**
	 * Add new child {@link ProcessInstanceRef}
	 * @param parent - parent instance tree {@link Node}
	 * @param insRef - instance {@link ProcessInstanceRef}
	 * @param defRef - definition {@link ProcessRef}
	 * @param state - {@link ProcessInstanceState}
	 * @param startTime - start time
	 * @param completionTime - completion time
	 * @return added {@link Node}
	 */
	public Node addNode(Node parent, ProcessInstanceRef insRef, ProcessRef defRef, ProcessInstanceState state,
						java.util.Date startTime, java.util.Date completionTime){
		Guard.argNotNull("insRef", insRef);
		Guard.argNotNull("defRef", defRef);
		Guard.argNotNull("state", state);
		Guard.argNotNull("startTime", startTime);

		Node node = createNode(insRef, defRef, state.ordinal(), startTime, completionTime);

		parent.children.add(node);
		node.setParent(parent);
		node.owner = this;

		return node;
	}
	//endregion

	public ProcessInstanceTree merge(Node parent, ProcessInstanceTree tree) {
		Guard.argNotNull("parent", parent);
		Guard.argNotNull("tree", tree);

		// Links must be restored before parent.path() runs, since a stale parent chain would
		// produce a path that nodeAt cannot find in the copy.
		fixNodeLinks();
		tree.fixNodeLinks();

		ProcessInstanceTree newTree = clone();
		newTree.fixNodeLinks();

		// The parent node of this tree is located in the clone by its path, since the clone holds
		// different Node objects.
		Node node = newTree.nodeAt(parent.path());
		node.children.add(tree.rootNode.clone());

		return newTree;
	}


	//region Property Accessors

	public Node root(){
		return rootNode;
	}

	public Node parentOf(Node node){
		fixNodeLinks();
		return node.parent;
	}

	public static ProcessInstanceTree treeOf(Node node){
		return node.owner;
	}

	//link restore method ->
	/**
	 * Restore all links between {@link Node#owner} and {@link Node#parent} of instance tree children
	 */
	public void fixNodeLinks(){
		// Runs only when the root has no parent. A non-null root parent leaves links untouched.
		if(root().parent != null) return;

		Queue<Node> pendingNodes = new LinkedList<>();
		// Breadth-first pass that sets parent and owner on every node below the root. The root
		// keeps a null parent.
		rootNode.owner = this;
		pendingNodes.add(rootNode);

		while(!pendingNodes.isEmpty()){
			Node n = pendingNodes.poll();
			for(Node child : n.children){
				child.setParent(n);
				child.owner = this;
				pendingNodes.offer(child);
			}
		}
	}
	//endregion

	//region Overrides

	@Override
	public ProcessInstanceTree clone() {
		// A deep copy of the nodes with the same ref and generateTime. The node links in the copy
		// are restored lazily by fixNodeLinks.
		return new ProcessInstanceTree(
				of(),
				rootNode.clone(),
				generateTime);
	}

	//equality method
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ProcessInstanceTree that = (ProcessInstanceTree) o;
		if (!generateTime.equals(that.generateTime)) return false;
		return rootNode.equals(that.rootNode);
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + generateTime.hashCode();
		result = 31 * result + rootNode.hashCode();
		return result;
	}

	public String toString() {
		return "ProcessInstanceTree{" +
				"generateTime=" + generateTime +
				", rootNode=" + rootNode +
				'}';
	}

	public static final Function<Node, java.util.Date> toPickStartTime (){
		// Depends on owner being set, which holds for nodes created by this tree or reached
		// through fixNodeLinks.
		return (node) -> node.owner.startTimeOf( node );
	}

	public static final Function<ProcessInstanceTree, Node> toPickRoot (){
		return (tree) -> tree.root();
	}

	//endregion

}
