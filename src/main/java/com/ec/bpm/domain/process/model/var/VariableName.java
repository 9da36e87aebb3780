/*
 * Builds and recognizes names of internal variables, which are marked by a fixed prefix.
 * internalize prepends that prefix to the given parts joined with "."; isInternal checks for the
 * prefix.
 */
package com.ec.bpm.domain.process.model.var;

import com.ec.bpm.util.Guard;
import com.ec.bpm.util.Strings;

/**
 * Helper class for building and recognizing internal variable names
 *
 */
public class VariableName {

	public static final String InternalVariablePrefix = "ec.extension.";
	private static final String VariableDelimiter = ".";

	public static boolean isInternal(String name) {
		// An empty or missing name is rejected by Guard before the prefix test.
		Guard.notEmpty(name, "name");
		return name.startsWith(InternalVariablePrefix);
	}

	public static String internalize(String ... name) {
		Guard.notNull(name, "name");
		// A non-null but empty array is rejected separately, so the result always holds at least
		// one part after the prefix.
		if (name.length == 0) throw new IllegalArgumentException("Given name cannot be empty");

		// Parts are joined by Strings.join with "." as the delimiter, after the prefix.
		return InternalVariablePrefix + Strings.join(name, VariableDelimiter);
	}

}
