/*
 * Keeps a tree of named and anonymous scopes under a root, with one current scope, and answers
 * whether a name is a type or names a constructor or destructor. openScope and closeScope move the
 * current scope down and back up the tree, and putTypeName records names in it. Lookups start from
 * the current scope unless a name begins with "::". Qualified names are resolved segment by
 * segment in getScopeOfFullyScopedName, which isFullyScopedTypeName, isCtorDtor and
 * getScopeOfScopedName build on. openScope or setCurrentScope must come before any lookup.
 */
package jindent.cpp;

public class SymtabManager {

    /**
     * Null until the first openScope, while putTypeName, isTypeName, getScope and closeScope
     * dereference it.
     */
    Scope currentScope = null;
    private boolean DEBUG = false;

    Scope root = new Scope(null);

    public SymtabManager() {
        init();
    }

    /**
     * Replaces root with a fresh scope and clears the current scope, so everything recorded before
     * is no longer reached from here.
     */
    public void init() {
        root = new Scope(null);
        currentScope = null;
    }

    /**
     * The first call places the new scope under root. A named class becomes a ClassScope and any
     * other name a plain Scope, while a null name gives an anonymous Scope whatever isClass says.
     * The new scope becomes current and is returned.
     */
    public Scope openScope(String name, boolean isClass) {
        if (currentScope == null) {
            currentScope = root;
        }
        Scope scope;
        if (name != null) {
            if (isClass) {
                scope = new ClassScope(name, currentScope);
            } else {
                scope = new Scope(name, isClass, currentScope);
            }
        } else {
            scope = new Scope(currentScope);
        }
        currentScope = scope;

        if (DEBUG) {
            System.out.println("New Scope: " + scope.getName());
        }
        return currentScope;
    }

    public void setCurrentScope(Scope current) {

        currentScope = current;
    }

    public void putTypeName(String name) {
        currentScope.putTypeName(name);
    }

    /**
     * For "A::B::T" the scope B inside A is resolved and asked about "T"; if resolution gives null
     * the answer is false.
     */
    public boolean isFullyScopedTypeName(String name) {

        if (name == null) {
            return false;
        }
        if (name.indexOf("::") == -1) {
            return isTypeName(name);
        }

        Scope sc = getScopeOfFullyScopedName(name);
        if (sc != null) {
            return sc.isTypeName(name.substring(name.lastIndexOf("::") + 2, name.length()));
        } else {
            return false;

        }

    }

    public boolean isTypeName(String name) {
        return currentScope.isTypeName(name);
    }

    /**
     * At root this does nothing, so surplus closes stop there.
     */
    public void closeScope() {
        if (currentScope != root) {
            if (DEBUG) {
                System.out.println("Closing Scope: " + currentScope.getName());
            }
            currentScope = currentScope.parent();
        }
    }

    public boolean isCtorDtor(String scopedName) {
        if (scopedName == null) {
            return false;

        }
        if (DEBUG) {
            System.out.println(scopedName+" is not null!");
        }
        // Only the first '~' is removed, so "Foo::~Foo" is checked as "Foo::Foo".
        int tildeIndex = scopedName.indexOf('~');
        if (tildeIndex != -1) {
            scopedName = scopedName.substring(0, tildeIndex) + scopedName.substring(tildeIndex + 1);
            if (DEBUG) {
                System.out.println("Removed ~:"+scopedName);
            }
        }

        // Unqualified names count whenever currentScope.getScope finds a scope by that name, so
        // "~Foo" becomes "Foo" and is looked up.
        if (scopedName.indexOf("::") == -1) {
            if (DEBUG) {
                System.out.println("Does not contain :: "+(getScope(scopedName) != null));
                System.out.println("Current scope:"+currentScope.scopeName);
            }
            return getScope(scopedName) != null;
        }

        // sc is the scope named by the qualifier, for example scope Foo for "Foo::Foo".
        Scope sc = getScopeOfFullyScopedName(scopedName);
        // When the qualifier is unresolved or resolves to a scope without a parent, plain text is
        // compared. "Foo::Foo" gives true and "Foo::Bar" false, while "N::Foo::Foo" compares
        // "N::Foo" with "Foo" and gives false.
        if (sc == null || sc.parent == null) {
            int separator = scopedName.lastIndexOf("::");
            String qualifier = scopedName.substring(0, separator);
            String lastName = scopedName.substring(separator + 2);
            if (lastName.startsWith("~")) {
                lastName = lastName.substring(1);
            }

            return qualifier.equals(lastName);
        }


        // The last name, looked up from the qualifier's parent, must find that same scope;
        // "Foo::Foo" is true only if Foo's parent finds Foo by that name.
        String lastName = scopedName.substring(scopedName.lastIndexOf("::") + 2, scopedName.length());
        Scope parentScope = sc.parent;

        Scope namedScope = parentScope.getScope(lastName);

        return namedScope == sc;
    }


    public Scope getCurrentScope() {
        return currentScope;
    }

    public Scope getScope(String scopeName) {
        return currentScope.getScope(scopeName);
    }

    /**
     * Resolves everything before the last "::", so "A::B::T" yields scope B found inside A, and a
     * name without "::" is looked up as a scope itself. Returns null as soon as a segment is not
     * found.
     */
    public Scope getScopeOfFullyScopedName(String qname) {
        Scope cs;
        int ind = 0;
        if (qname.indexOf("::") == -1) {
            return getScope(qname);
        }
        // A leading "::" starts from root's first child and skips those two characters; for "::T"
        // nothing is left to resolve, so that child itself is returned.
        if (qname.indexOf("::") == 0) {
            cs = (Scope) root.getChildren().getFirst();
            ind = 2;
        } else {
            cs = getCurrentScope();
        }

        int mainLastIndex = qname.lastIndexOf("::");
        if (mainLastIndex < ind) {
            return cs;
        }
        int segmentStart = 0;
        int separator;
        String scoped = qname.substring(ind, mainLastIndex);

        // Walks every qualifier segment except the last, e.g. "A" in "A::B", with each lookup
        // starting from the scope found before.
        while ((separator = scoped.indexOf("::", segmentStart)) != -1) {

            cs = cs.getScope(scoped.substring(segmentStart, separator));

            segmentStart = separator + 2;
            if (cs == null) {
                return null;
            }


        }
        if (cs == getCurrentScope()) {
            return getScope(scoped.substring(segmentStart, scoped.length()));
        } else {
            return cs.getScope(scoped.substring(segmentStart, scoped.length()));
        }

    }

    /**
     * Goes one step further than getScopeOfFullyScopedName: "A::B" gives the scope B inside A, and
     * a name without "::" is looked up directly.
     */
    public Scope getScopeOfScopedName(String qname) {
        if (qname.lastIndexOf("::") == -1) {
            return getScope(qname);
        }
        Scope cs = getScopeOfFullyScopedName(qname);
        if (cs == null) {
            return null;
        }

        return cs.getScope(qname.substring(qname.lastIndexOf("::") + 2));
    }

}
