/*
 * Builds a small order process by hand and prints what the library makes of it: a tree of process
 * and node instances, variables read back through a snapshot of that tree, a create command and a
 * node-entered event. Everything runs in main from top to bottom. The refs built first are reused
 * by each later step, and the variable list built for the snapshot is handed again to the event.
 */
import com.ec.bpm.domain.process.commands.CreateProcessInstance;
import com.ec.bpm.domain.process.events.NodeInstanceEntered;
import com.ec.bpm.domain.process.model.node.ActivityNodeInstance;
import com.ec.bpm.domain.process.model.node.NodeInstanceRef;
import com.ec.bpm.domain.process.model.node.NodeInstanceState;
import com.ec.bpm.domain.process.model.node.NodeRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.domain.process.read.MetaNames;
import com.ec.bpm.domain.process.read.ProcessInstanceSnapshot;
import com.ec.bpm.domain.process.read.ProcessInstanceTree;
import com.ec.bpm.util.Path;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.bpmn.BpmnElements;
import com.ec.bpm.util.bpmn.VariableType;

import java.util.Date;
import java.util.EnumSet;

/**
 * The README's example: a caller's use of the library, kept out of its jar.
 */
public class OrderExample {

    public static void main(String[] args) {
        ProcessRef order = ProcessRef.ofCommon("order", "d1", "Order");
        ProcessInstanceRef orderIns = ProcessInstanceRef.ofCommon(7, order);
        NodeRef approve = NodeRef.ofCommon("approve", EnumSet.of(BpmnElements.UserTask), "Approve");
        NodeInstanceRef approveIns = NodeInstanceRef.ofCommon("ni-1", approve);
        ProcessRef check = ProcessRef.ofCommon("check", "d1", "Check");
        ProcessInstanceRef checkIns = ProcessInstanceRef.ofCommon(8, check);

        // A process instance whose approval node runs a check sub-process.
        Date now = new Date();
        // The tree's root is the order instance, the approval node instance hangs under it, and
        // the check sub-process instance hangs under that node, so each parent is added before its
        // children.
        ProcessInstanceTree tree = new ProcessInstanceTree(orderIns, order, now, ProcessInstanceState.Active, now, null);
        ProcessInstanceTree.Node approveNode = tree.addNode(tree.root(), approveIns, approve, NodeInstanceState.Active, now, null);
        tree.addNode(approveNode, checkIns, check, ProcessInstanceState.Active, now, null);
        // A path of definition refs, order then approve then check, which is looked up in the tree
        // to print the matching instance path.
        Path<?> definitionPath = new Path<>(RefCollection.of(order, approve, check));
        System.out.println("instance path: " + tree.instancePathOf(definitionPath).elements());

        // A process variable and a variable of the approval node, read back through the tree.
        ProcessInstanceSnapshot snapshot = new ProcessInstanceSnapshot(tree);
        ValCollection<VariableInstanceRef, Object> vars = VariableInstanceValues.buildCommon(orderIns, "amount", 250);
        vars.addAll(VariableInstanceValues.buildCommon(orderIns, approveIns, VariableType.Out, "approved", true));
        // Each Val in the list carries a variable instance ref and its value, which the snapshot
        // stores under that ref.
        vars.forEach(v -> snapshot.setVarValue(v.of(), v.value()));
        System.out.println("amount: " + snapshot.variableOf("amount", VariableType.Both, tree).orElse(null));
        // The approval variable is asked of the approve node rather than of the tree, as it was
        // built for that node instance with type Out.
        System.out.println("approved: " + snapshot.variableOf("approved", VariableType.Out, approveNode).orElse(null));

        // PropertyAccessor.empty gives a writable, insertion-ordered map, so set works here.
        PropertyAccessor parameters = PropertyAccessor.empty();
        parameters.set("amount", 250);
        parameters.set("customer", "ann");
        System.out.println(new CreateProcessInstance(order, parameters));

        PropertyAccessor meta = PropertyAccessor.empty();
        meta.set(MetaNames.Label, "Approve order 7");
        NodeInstanceEntered entered = new NodeInstanceEntered(order, orderIns, approve, new ActivityNodeInstance(approveIns),
                null, null, vars, meta);
        System.out.println(entered + ", label: " + entered.meta().getStr(MetaNames.Label).orElse(null));
    }
}
