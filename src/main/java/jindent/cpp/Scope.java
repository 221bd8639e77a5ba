package jindent.cpp;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * A scope of the C++ symbol table: a namespace, a class or an anonymous block. Names are looked
 * up in this scope first and then in the enclosing ones.
 */
public class Scope {
    String scopeName;
    boolean isClass;
    Scope parent;
    /**
     * Type names of this scope. A named child scope is stored under its name, a plain type name
     * maps to Boolean.TRUE.
     */
    Hashtable typeTable = new Hashtable();
    LinkedList children = new LinkedList();

    /**
     * Anonymous scope.
     */
    public Scope(Scope parent) {
        this(null, false, parent);
    }

    /**
     * Registers the new scope as a child of its parent. A named scope is found by getScope, and a
     * named class scope also counts as a type name.
     */
    public Scope(String scopeName, boolean isClass, Scope parent) {
        this.scopeName = scopeName;
        this.isClass = isClass;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
            if (scopeName != null) {
                parent.typeTable.put(scopeName, this);
            }
        }
    }

    public String getName() {
        return scopeName;
    }

    public Scope parent() {
        return parent;
    }

    public LinkedList getChildren() {
        return children;
    }

    /**
     * A name already known as a scope keeps its scope.
     */
    public void putTypeName(String name) {
        if (!typeTable.containsKey(name)) {
            typeTable.put(name, Boolean.TRUE);
        }
    }

    public boolean isTypeName(String name) {
        Object o = typeTable.get(name);
        if (o == Boolean.TRUE || (o instanceof Scope && ((Scope) o).isClass)) {
            return true;
        }
        return parent != null && parent.isTypeName(name);
    }

    public Scope getScope(String name) {
        Object o = typeTable.get(name);
        if (o instanceof Scope) {
            return (Scope) o;
        }
        return parent != null ? parent.getScope(name) : null;
    }
}
