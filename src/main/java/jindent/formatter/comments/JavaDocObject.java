/*
 * Models the checkable content of a Javadoc comment for one declaration: its parameter names,
 * thrown exception names and whether a result is returned, plus lists of template strings for
 * composing text. initFromString fills the parameter and exception lists from existing Javadoc
 * text through JavaDocTokenizer. equalData and compareData set two such objects against each
 * other, and compareData reports the needed changes as bit flags. Static helpers classify single
 * Javadoc lines by their tag.
 */
package jindent.formatter.comments;

import java.util.ArrayList;
import java.util.List;

public class JavaDocObject {
	/**
	 * Line kinds returned by getJavaDocSeparation; the values are distinct powers of two, though
	 * that method returns exactly one of them per line.
	 */
	public final static int NONE=0;
	public final static int RETURN=1;
	public final static int PARAM=2;
	public final static int THROWS=4;
	public final static int BLANKLINE=8;
	public final static int OTHERS=16;
	
	/**
	 * Result flags of compareData, combined with bitwise OR, so a result of 3 means both deletion
	 * and insertion are needed.
	 */
	public final static int EQUAL = 0;
	public final static int NEED_DELETION = 1;
	public final static int NEED_INSERTION = 2;


	List templateTop = new ArrayList(); // template : strings at the top of javadoc		
	List templateParam = new ArrayList(); // template : strings displayed between each <paramName>
	List templateParamSeparator = new ArrayList(); // template : string displayed as separation between each parameter
	List templateReturn = new ArrayList(); // template : strings displayed if there is a result to return
	List templateException = new ArrayList(); // template : strings displayed between each <exceptionName>
	List templateExceptionSeparator = new ArrayList();
	List templateBottom = new ArrayList(); // template : strings at the bottom of javadoc
	
	List paramList = new ArrayList(); // elements are <param>
	List exceptionName = new ArrayList(); // elements are <exception> name 
	
	String declarationName = new String(""); // method's name or class's name
	String declarationType = new String(""); // type : e.g. "constructor", "class", "interface" or "field"
	String returnType = new String("void"); // the return String
	
	List convStringArrayToList(String[] strArray)
	{
		 // Copies the array into a new ArrayList, so later changes to the array don't reach the
		 // stored list; a null array throws NullPointerException.
		 List list = new ArrayList();
		 for (int i = 0; i < strArray.length; i++)
		 	list.add(strArray[i]);
		 return list;
	}

	// declarationType : e.g. "constructor", "class", "interface" or "field"
	public void setDeclarationType(String str){ declarationType = str; }
	public String getDeclarationType(){ return declarationType; }
	
	public void setDeclarationName(String str){ declarationName = str; }
	public String getDeclarationName(){ return declarationName; }
	
	public void setReturnType(String str){ returnType = str; }
	public String getReturnTypeString(){ return returnType; }
	public boolean getReturn(){ return !(returnType.equals("void")); } // "void" means : no
	
	
	// generic params go after the last generic param, others before the first generic param
	public void addParam(JavaDocParam param)
	{
		// The scans stop at a GenericJavaDocParam. For a generic param the backward scan ends at
		// -1 when none exists, which puts it at index 0. Example: [a, b, <T>] plus c gives [a, b,
		// c, <T>], then adding <U> gives [a, b, c, <T>, <U>].
		int size = paramList.size();
		Object o;
		int i;
		if (param instanceof GenericJavaDocParam)
		{
			for (i = size - 1; i >= 0; i--) { 
				o = getParam(i);
				if (o instanceof GenericJavaDocParam) { break; }
			}
			paramList.add(i + 1, param);
		}
		else
		{
			for (i = 0; i < size; i++) {
				o = getParam(i);
				if (o instanceof GenericJavaDocParam) { break;	}
			}
			paramList.add(i, param);
		}
	}


	public int getParamSize(){ return paramList.size(); }
	public JavaDocParam getParam(int i){ return (JavaDocParam)paramList.get(i); }
	public int indexOfParamName(String paramName)
	{
		// Linear search by getName equality; the first match wins and -1 means absent.
		int paramSize = getParamSize();
		for (int i = 0; i < paramSize; i++)
			if (getParam(i).getName().equals(paramName))
				return i;
		return -1;
	}
	
	public void addExceptionName(String str) { exceptionName.add(str); }
	public void setExceptionName(String[] strArray){ exceptionName = convStringArrayToList(strArray); }
	public int getExceptionNameSize(){ return exceptionName.size(); }
	public String getExceptionNameString(int i){ return (String)exceptionName.get(i); }
	public void sortExceptionNames()
	{
		// Selection sort: each pass finds the smallest name still in exceptionName by
		// String.compareTo, moves it to lst and removes it, and the strict > keeps the earlier of
		// equal names. Example: [b, A, a] becomes [A, a, b], since uppercase sorts before
		// lowercase. The old list is left empty, so a list obtained earlier from
		// getExceptionNameList no longer holds the names.
		List lst = new ArrayList();
		int j = 0;
		int nb = exceptionName.size();
		for (int i = 0; i < nb; i++)
		{
			j = 0;
			for (int k = 0; k < nb - i; k++)
				if (((String)exceptionName.get(j)).compareTo((String)exceptionName.get(k)) > 0)
					j = k;
			lst.add(exceptionName.get(j));
			exceptionName.remove(j);
		}
		exceptionName = lst;
	}	
	/**
	 * Returns the live list, not a copy; sortExceptionNames and setExceptionName replace it.
	 */
	public List getExceptionNameList(){ return exceptionName; }
	public int indexOfExceptionName(String name){ return exceptionName.indexOf(name); }
	
	// top template management
	public void setTopTemplate(String[] strArray) { templateTop = convStringArrayToList(strArray); }
	public int getTopTemplateSize(){ return templateTop.size(); }
	public String getTopTemplateString(int i){ return (String)templateTop.get(i); }

	// exception template management
	public void setExceptionTemplate(String[] strArray) { templateException = convStringArrayToList(strArray); }
	public int getExceptionTemplateSize(){ return templateException.size(); }
	public String getExceptionTemplateString(int i){ return (String)templateException.get(i); }

	// exception separator template management
	public void setExceptionSeparatorTemplate(String[] strArray) { templateExceptionSeparator = convStringArrayToList(strArray); }
	public int getExceptionSeparatorTemplateSize(){ return templateExceptionSeparator.size(); }
	public String getExceptionSeparatorTemplateString(int i){ return (String)templateExceptionSeparator.get(i); }
	
	// returned value template management
	public void setReturnTemplate(String[] strArray) { templateReturn = convStringArrayToList(strArray); }
	public int getReturnTemplateSize(){ return templateReturn.size(); }
	public String getReturnTemplateString(int i){ return (String)templateReturn.get(i); }
	
	// parameter template management
	public void setParamTemplate(String[] strArray){ templateParam = convStringArrayToList(strArray); }
	public int getParamTemplateSize() { return templateParam.size(); }
	public String getParamTemplateString(int i) { return (String)templateParam.get(i); }
	
	// parameter separator template management
	public void setParamSeparatorTemplate(String[] strArray){ templateParamSeparator = convStringArrayToList(strArray); }
	public int getParamSeparatorTemplateSize() { return templateParamSeparator.size(); }
	public String getParamSeparatorString(int i) { return (String)templateParamSeparator.get(i); }
	
	// bottom template management
	public void setBottomTemplate(String[] strArray){ templateBottom = convStringArrayToList(strArray); }
	public int getBottomTemplateSize() { return templateBottom.size(); }
	public String getBottomTemplateString(int i) { return (String)templateBottom.get(i); }
	
	
	////////////////////////////////////////////////////////////////////////////
	// Initialize parameters and exceptions from Javadoc String
	

	public void initFromString(String javaDoc)
	{
		// Each token is looked at together with the one before it, so the word after @param,
		// @exception, @throws or @return is what gets recorded, and a tag that is the last token
		// records nothing. Example: "@param x the value" adds MethodJavaDocParam x, and "@param
		// <T>" adds GenericJavaDocParam <T> because '<' is not a separator. Entries are appended
		// to the existing lists, which are not cleared first.
		JavaDocTokenizer st = new JavaDocTokenizer(javaDoc);
		String token, previousToken;
		if (st.hasMoreTokens()) {
			previousToken = st.nextToken();												
			while(st.hasMoreTokens()){
				if (st.hasMoreTokens())	token = st.nextToken();
				else break;

				if (previousToken.equals("@param")) {
					if (token.startsWith("<")) addParam(new GenericJavaDocParam(token));
					else addParam(new MethodJavaDocParam(token, ""));
				}
				if ((previousToken.equals("@exception"))||(previousToken.equals("@throws"))) addExceptionName(token);
				if (previousToken.equals("@return")) setReturnType("anything");
				previousToken = token;															
			}
		}
	}
	
	
	public boolean equalData(JavaDocObject jDoc2)
	{
		// For class, interface and field declarations only this object's declarationType is read,
		// and the data always match.
		if (declarationType.equals("class") || declarationType.equals("interface") || declarationType.equals("field"))
			return true;
		
		int paramSize1 = this.getParamSize();

		// Names are compared by count plus lookups of this object's names in jDoc2, in any order.
		if (paramSize1 != jDoc2.getParamSize())
			return false;
	
		for (int i = 0; i < paramSize1; i++)
			if (jDoc2.indexOfParamName(this.getParam(i).getName()) == -1)
				return false;
	
		int exceptionNameSize = this.getExceptionNameSize();
		if (exceptionNameSize != jDoc2.getExceptionNameSize())
			return false;
	
		for (int i = 0; i < exceptionNameSize; i++)
			if (jDoc2.indexOfExceptionName(this.getExceptionNameString(i)) == -1)
				return false;
	
		// Constructors skip the return check; otherwise both objects must agree on whether a
		// result is returned.
		if (declarationType.equals("constructor"))
			return true;
		else if (this.getReturn() == jDoc2.getReturn())
			return true;

		return false;
	}
	
	public int compareData(JavaDocObject jDoc2)
	{
		// Unlike equalData, this checks both directions and accumulates flags: a name found only
		// in this object adds NEED_DELETION, and one found only in jDoc2 adds NEED_INSERTION.
		// Example: params [a, b] against [b, c] give 1 | 2 = 3.
		int status = EQUAL;
		
		if (declarationType.equals("class") || declarationType.equals("interface") || declarationType.equals("field"))
			return status;
		
		int paramSize1 = this.getParamSize();

		for (int i = 0; i < paramSize1; i++)
			if (jDoc2.indexOfParamName(this.getParam(i).getName()) == -1)
				status = status | NEED_DELETION;
	
		int paramSize2 = jDoc2.getParamSize();

		for (int i = 0; i < paramSize2; i++)
			if (this.indexOfParamName(jDoc2.getParam(i).getName()) == -1)
				status = status | NEED_INSERTION;
		
		int exceptionNameSize = this.getExceptionNameSize();
		for (int i = 0; i < exceptionNameSize; i++)
			if (jDoc2.indexOfExceptionName(this.getExceptionNameString(i)) == -1)
				status = status | NEED_DELETION;

		int exceptionNameSize2 = jDoc2.getExceptionNameSize();
		for (int i = 0; i < exceptionNameSize2; i++)
			if (this.indexOfExceptionName(jDoc2.getExceptionNameString(i)) == -1)
				status = status | NEED_INSERTION;
	
		// A result present only here counts as a deletion and one present only in jDoc2 as an
		// insertion; constructors ignore results.
		if (declarationType.equals("constructor"))
			return status;
		else if (this.getReturn() && jDoc2.getReturn() == false)
			status = status | NEED_DELETION;
		else if (this.getReturn() == false && jDoc2.getReturn())
			status = status | NEED_INSERTION;

		return status;
	}

	
	// Indicates if a line is a blank line
	public static boolean isBlankJavaDocLine(String line)
	{
		// An empty string stays true; a tab or any other character makes the line non-blank.
		boolean result = true;
		for (int i=0; result && i<line.length(); i++)
			result = (line.charAt(i) == '*') || (line.charAt(i) == ' ') || (line.charAt(i) == '\r') || (line.charAt(i)=='\n');
		return result;		
	}

	
	public static int  getJavaDocSeparation(String javaDocLine)
	{
		int result = NONE;
	
		// The checks run in this order on substring matches, so a line holding both @param and
		// @return is PARAM and "@returns" counts as RETURN. The blank test also comes before the
		// generic "@" test.
		if (javaDocLine.indexOf("@param") >= 0)
			result = PARAM;
		else if (javaDocLine.indexOf("@return") >= 0)
			result = RETURN;
		else if (javaDocLine.indexOf("@exception") >= 0)
			result = THROWS;
		else if (javaDocLine.indexOf("@throws") >= 0)
			result = THROWS;
		else if (isBlankJavaDocLine(javaDocLine))
			result = BLANKLINE;
		else if (javaDocLine.indexOf("@") >= 0)
			result = OTHERS;
		else	
			result = NONE;
	
		return(result);
	}
	
}
