/*
 * Holds a call's parameters in argument order, as filled by
 * DefineStringTokenizer.nextFunctionParameters, and prints them as a parenthesized,
 * comma-separated list.
 */
package jindent.cpp.preprocessor.tokenizer;

import java.util.ArrayList;

public class FunctionParameters {
	/**
	 * Raw list; getParameter casts each element to FunctionParameter.
	 */
	private ArrayList parameters;
	
	public FunctionParameters() {
		parameters = new ArrayList();
	}
	
	public void addParameter(FunctionParameter param) {
		parameters.add(param);
	}
	
	public int countParameters() {
		return parameters.size();
	}
	
	public FunctionParameter getParameter(int i) {
		return (FunctionParameter) parameters.get(i);
	}
	
	/**
	 * Returns null when the list is empty.
	 */
	public FunctionParameter getLastParameter() {
		if(countParameters() > 0)
			return getParameter(countParameters()-1);
		else return null;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("(");
		int countParameters = countParameters();
		// The separator is skipped after the last item, so one parameter prints as ("x" [c, l - c,
		// l]).
		for(int i = 0; i < countParameters; i++) {
			FunctionParameter functionParameter = getParameter(i);			
			buffer.append(functionParameter.toString());
			if(i < countParameters-1)
				buffer.append(", ");
		}
		buffer.append(")");
		return buffer.toString();
	}
}
