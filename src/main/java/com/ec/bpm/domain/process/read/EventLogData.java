/*
 * Holds named groups of event log values, each name mapping to its own key/value map. Entries come
 * in through the constructor, from, set or merge, and are read back as PropertyAccessor views or
 * unmodifiable map views. Equality and hashing follow the nested map contents.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.util.Guard;
import com.ec.bpm.util.PropertyAccessor;
import com.ec.bpm.util.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventLogData {

    private Map<String, Map<String, Object>> dataMap = new HashMap<>();

    public EventLogData() {
    }

    public EventLogData(Map<String, Map<String, Object>> dataMap) {
        this();

        if (dataMap != null) {
            // Only the outer map is copied, so the inner maps stay shared with the caller; a null
            // argument leaves this empty.
            this.dataMap.putAll(dataMap);
        }
    }

    public static EventLogData from(Map<String, PropertyAccessor> data) {
        EventLogData result = new EventLogData();

        // Each accessor becomes a plain map via toMap; a null data argument throws
        // NullPointerException at entrySet.
        data.entrySet().forEach(e -> result.set(e.getKey(), e.getValue().toMap()));
        return result;
    }

    public PropertyAccessor get(String name) {
        return PropertyAccessor.of(dataMap.get(name));
    }

    public Map<String, Object> getMap(String name) {
        // The name must be present, because Collections.unmodifiableMap throws
        // NullPointerException for the null that a missing name yields.
        return Collections.unmodifiableMap(dataMap.get(name));
    }

    public void set(String name, Map<String, Object> data) {
        // The caller's map is stored without copying, so later changes to it show through here.
        dataMap.put(name, data);
    }

    public void merge(EventLogData data) {
        Guard.argNotNull("data", data);
        // A name present in both keeps the argument's whole inner map; the two maps are not
        // combined key by key.
        dataMap.putAll(data.dataMap);
    }

    public void clear() {
        dataMap.clear();
    }

    public boolean hasItem(String name) {
        return dataMap.containsKey(name);
    }

    public String[] getItemNames() {
        return dataMap.keySet().toArray(Strings.EmptyStringArray);
    }

    public int size() {
        return dataMap.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventLogData that = (EventLogData) o;

        return dataMap != null ? dataMap.equals(that.dataMap) : that.dataMap == null;
    }

    @Override
    public int hashCode() {
        return dataMap != null ? dataMap.hashCode() : 0;
    }
}
