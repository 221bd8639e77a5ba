/*
 * Mutable record of two facts about declaration specifiers: a typedef flag and the token stored as
 * the one before pointers. The no-argument constructor starts them as false and null.
 */
package jindent.cpp;

import jindent.formatter.Token;

public class DeclarationSpecifiersInfo {
    private boolean typeDef;
    private Token beforePointersToken;

    public DeclarationSpecifiersInfo() {
        this(false, null);
    }

    public DeclarationSpecifiersInfo(boolean typeDef, Token beforePointersToken) {
        this.typeDef = typeDef;
        this.beforePointersToken = beforePointersToken;
    }

    public boolean isTypeDef() {
        return typeDef;
    }

    public Token getBeforePointersToken() {
        return beforePointersToken;
    }

    public void setTypeDef(boolean typeDef) {
        this.typeDef = typeDef;
    }

    /**
     * OR-assignment makes the flag sticky: true sets it, while false leaves an earlier true in
     * place, unlike setTypeDef.
     */
    public void setTypeDefIfTrue(boolean typeDef) {
        this.typeDef |= typeDef;
    }

    public void setBeforePointersToken(Token beforePointersToken) {
        this.beforePointersToken = beforePointersToken;
    }

}
