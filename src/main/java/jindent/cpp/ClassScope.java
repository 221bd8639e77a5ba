/*
 * A class scope that can also find type names through its base-class scopes. addSuper records each
 * non-null base scope, and isTypeName checks this scope's own names first, then each base in the
 * order it was added.
 */
package jindent.cpp;

import java.util.Vector;

public class ClassScope extends Scope {
    Vector superClasses;

    public void addSuper(Scope superScope){
        if (superScope==null){
            return;
        }
        // The list is created on first use, so a class with no bases keeps it null and isTypeName
        // returns false right after its own check.
        if (superClasses==null){
            superClasses=new Vector();
        }
        superClasses.addElement(superScope);
    }

    public boolean isTypeName(String name) {
        if (super.isTypeName(name)) {
            return true;
        }
        if (superClasses == null) {
            return false;
        }
        for (int i = 0; i < superClasses.size(); i++) {
            if (((Scope) superClasses.elementAt(i)).isTypeName(name)) {
                return true;
            }
        }

        return false;
    }

    public ClassScope(String scopeName, Scope parent) {
        super(scopeName, true, parent);
    }
}
