/*
 * Typed ObjCollection holding DataSetDesc entries; it adds no members.
 */
package com.ec.bpm.domain.process.model.dataset;

import com.ec.bpm.util.ObjCollection;

public class DataSetDescCollection extends ObjCollection<DataSetDesc> {
}
