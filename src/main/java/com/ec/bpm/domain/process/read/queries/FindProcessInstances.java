/*
 * Describes a search for process instances by process, start time range, variable values and
 * state, and offers checks that test one instance's variables against the value filters. The
 * constructors normalise their inputs so later code never sees a null filter map, state set or
 * start time range. The two passVariableFilters overloads differ: the one taking variable values
 * fails when a filtered variable is absent or null, while the one taking scoped variable
 * references lets each filter decide on a missing value by passing it null.
 */
package com.ec.bpm.domain.process.read.queries;

import com.ec.bpm.domain.process.model.process.ProcessInstanceRef;
import com.ec.bpm.domain.process.model.process.ProcessInstanceState;
import com.ec.bpm.domain.process.model.process.ProcessRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.domain.process.model.var.VariableInstanceValue;
import com.ec.bpm.domain.process.model.var.VariableInstanceValues;
import com.ec.bpm.infrastructure.domain.RefQuery;
import com.ec.bpm.util.ObjCollection;
import com.ec.bpm.util.RefCollection;
import com.ec.bpm.util.Val;
import com.ec.bpm.util.ValCollection;
import com.ec.bpm.util.model.IFilter;
import com.ec.bpm.util.model.Range;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FindProcessInstances extends RefQuery<ProcessInstanceRef> {

    private RefCollection<ProcessRef> processRefs;
    private Range<Date> startTimeRange;
    private Map<String, IFilter> variableFilters;
    private EnumSet<ProcessInstanceState> status;

    @Deprecated
    private FindProcessInstances() {
    }

    public FindProcessInstances(Range<Date> startTimeRange, Map<String, IFilter> variableFilters, ProcessInstanceState[] status) {
        this(new RefCollection<>(0), startTimeRange, variableFilters, status);
    }

    public FindProcessInstances(ProcessRef processRef, Range<Date> startTimeRange, Map<String, IFilter> variableFilters, ProcessInstanceState[] status) {
        // A null processRef becomes an empty collection rather than null.
        this(processRef == null ? RefCollection.empty() : new RefCollection<>(processRef), startTimeRange, variableFilters, status);
    }

    public FindProcessInstances(RefCollection<ProcessRef> processRefs, Range<Date> startTimeRange, Map<String, IFilter> variableFilters, ProcessInstanceState[] status) {
        this.processRefs = processRefs;
        this.startTimeRange = startTimeRange;
        // The caller's entries are copied into a fresh HashMap, so later changes to the caller's
        // map do not reach this query.
        this.variableFilters = new HashMap<>();
        // A null array means every ProcessInstanceState is accepted. A non-null array must hold at
        // least one state, because EnumSet.copyOf throws IllegalArgumentException on an empty
        // collection whose enum type it cannot determine.
        if (status == null) {
            this.status = EnumSet.allOf(ProcessInstanceState.class);
        } else {
            this.status = EnumSet.copyOf(Arrays.asList(status));
        }
        if (variableFilters != null) {
            this.variableFilters.putAll(variableFilters);
        }
        if (this.startTimeRange == null)
            this.startTimeRange = new Range<>();
    }

    public static FindProcessInstances ofAll() {
        // The nulls select the defaults above: all states, no variable filters, and a new Range
        // for the start time.
        return new FindProcessInstances(null, null, null);
    }

    public RefCollection<ProcessRef> getProcessRefs() {
        return processRefs;
    }

    public Range<Date> getStartTimeRange() {
        return startTimeRange;
    }

    public Map<String, IFilter> getVariableFilters() {
        return variableFilters;
    }

    public EnumSet<ProcessInstanceState> processInstanceStates() {
        return status;
    }

    public boolean hasVariableFilters() {
        return variableFilters != null && variableFilters.size() > 0;
    }

    public boolean passVariableFilters(ProcessInstanceRef ref, ObjCollection<VariableInstanceValue> variableInstances) {
        if (!hasVariableFilters())
            return true;
        // Variables are looked up by name in the map built from the values. A filter whose
        // variable is missing or null fails the instance without the filter being consulted.
        Map<String, Object> vars = VariableInstanceValues.toMap(variableInstances);
        for (Map.Entry<String, IFilter> filter : variableFilters.entrySet()) {
            Object varValue = vars.get(filter.getKey());
            if (varValue == null)
                return false;
            if (!filter.getValue().canPass(varValue))
                return false;
        }
        return true;
    }

    public boolean passVariableFilters(ValCollection<VariableInstanceRef, Object> piVars) {
        if (!hasVariableFilters())
            return true;

        // Filters not matched by any variable must accept a missing value
        Set<String> remainingFilters = new HashSet<>(variableFilters.keySet());
        for (Iterator<Val<VariableInstanceRef, Object>> iterator = piVars.iterator(); iterator.hasNext();) {
            Val<VariableInstanceRef, Object> var = iterator.next();
            // Filters are keyed by the variable's scoped id, so a variable whose scoped id has no
            // filter is ignored.
            IFilter filter = variableFilters.get(var.of().scopedId());
            if (filter != null) {
                remainingFilters.remove(var.of().scopedId());
                if (!filter.canPass(var.value()))
                    return false;
            }
        }
        // For example, with filters on x and y and only x present, the y filter is called as
        // canPass(null).
        for (String f : remainingFilters) {
            IFilter filter = variableFilters.get(f);
            if (!filter.canPass(null))
                return false;
        }
        return true;
    }
}
