/*
 * String keys for process metadata. The two node keys carry a "readonly:" prefix, and
 * DisplayMetaPrefix ends in a dot, so appending a name gives a dotted key.
 */
package com.ec.bpm.domain.process.read;

public class MetaNames {
    public static final String NodeName = "readonly:ecbpm.domain.process.node.name";
    public static final String NodeServiceTaskName = "readonly:ecbpm.domain.process.node.service_task_name";

    public static final String Label = "ecbpm.domain.process.label";
    public static final String Description = "ecbpm.domain.process.description";
    public static final String DisplayMetaPrefix = "ecbpm.domain.process.display_meta.";


    public static final String Tag = "ecbpm.domain.vtag.tag";
}
