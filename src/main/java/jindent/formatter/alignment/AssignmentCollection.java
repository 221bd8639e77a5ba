/*
 * Collects assignment tokens and end-of-line tokens, then inserts marker tokens for them into the
 * token stream in one pass. Each assignment gets a new _SET_INDENT_GROUP token with intData 2, and
 * each end-of-line token gets a new _NL token. Both markers have an empty image and zero positions
 * and are handed to TokenProducer.iT with the collected token.
 */
package jindent.formatter.alignment;

import java.util.Vector;

import jindent.formatter.Token;
import jindent.formatter.TokenConstants;
import jindent.formatter.TokenProducer;

public class AssignmentCollection implements TokenConstants {
	protected Vector assignmentList;
	protected Vector endOfLineList;
	protected boolean aligned;
	
	public AssignmentCollection() {
		assignmentList = new Vector(); 
		endOfLineList = new Vector();
		aligned = false;
	}
	
	public void addAssignmentToken(Token assignment) {
		assignmentList.add(assignment);
	}
	
	public void addEndOfLineToken(Token endOfLine) {
		endOfLineList.add(endOfLine);
	}
	
	public void alignTokens() {
		// The aligned flag makes later calls do nothing, so markers are inserted only once per
		// collection, and tokens added after the first call are never marked.
		if(!aligned) {
			for(int i = 0, size = assignmentList.size(); i < size; i++) {
				Token token = (Token)assignmentList.elementAt(i);
				Token helpToken = Token.newToken();

				// alignment start marker
				helpToken.image = emptyString;
				helpToken.kind = _SET_INDENT_GROUP;
				helpToken.intData = 2;
				helpToken.objectData = null;
				helpToken.beginLine = 0;
				helpToken.beginColumn = 0;
				helpToken.endLine = 0;
				helpToken.endColumn = 0;
				helpToken.specialToken = null;

				TokenProducer.iT(token, helpToken);
			}

			for(int i = 0, size = endOfLineList.size(); i < size; i++) {
				Token token = (Token)endOfLineList.elementAt(i);

				Token helpToken = Token.newToken();

				// end of line marker
				helpToken.image = emptyString;
				helpToken.kind = _NL;
				helpToken.intData = 0;
				helpToken.objectData = null;
				helpToken.beginLine = 0;
				helpToken.beginColumn = 0;
				helpToken.endLine = 0;
				helpToken.endColumn = 0;
				helpToken.specialToken = null;

				TokenProducer.iT(token, helpToken);
			}
			aligned = true;
		}
	}
}
