/*
 * Service contract with two paired operations that mark and unmark a given variable instance.
 */
package com.ec.bpm.domain.process.read;

import com.ec.bpm.domain.process.model.var.VariableInstanceRef;
import com.ec.bpm.infrastructure.service.IService;

public interface IDataHolderVarService  extends IService {
    void mark(VariableInstanceRef var);

    void unMark(VariableInstanceRef var);
}
