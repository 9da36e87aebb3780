/*
 * Exception raised when a process cannot be found; it keeps the ProcessRef and builds a documented
 * message from its process id, plus one remedy hint.
 */
package com.ec.bpm.domain.process.model.process;

import com.ec.bpm.BpmException;
import com.ec.bpm.infrastructure.expattern.ExceptionDoc;
import com.ec.bpm.infrastructure.expattern.IDocumentedException;

public class ProcessNotFound extends BpmException implements IDocumentedException {

	private ProcessRef processRef;

	public ProcessNotFound(ProcessRef processRef) {
		this.processRef = processRef;
	}

	@Override
	public ExceptionDoc getDoc() {
		// Reads processRef.processId() here, so the exception must be built with a non-null
		// ProcessRef or this call fails.
		return new ExceptionDoc(this.getId(), "Cannot find process '" + this.processRef.processId() + "'.", new String[] {
				"Check the process engine deployments, make sure this process has been deployed successfully." });
	}
}
