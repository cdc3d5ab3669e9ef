/*
 * Base class for these AST nodes that caches the pretty-printed text of a node: toString prints
 * through the root's pretty printer once and reuses that text until clear resets it.
 */
package mc.umlp.common._ast;

import mc.ast.ASTNode;

public abstract class UMLPNode extends mc.ast.ASTCNode {
    
    /**
     * Empty string marks the cache as not yet filled.
     */
    protected String thisAsString = "";
    
    public ASTNode getMainParent() {
        return this.get_Parent();
    }
    
    public void clear() {
        thisAsString = "";
    }
    
    public String print(ASTNode node) {
        // Without a root there is no pretty printer to use, so a warning is logged and an empty
        // string returned.
        if (this.get_root() == null) {
            mc.MCG
                    .addWarning("Root is null in "
                            + this.getClass().getName() + ". "
                            + "Cannot print " + node.getClass().getName()
                            + ".");
            return "";
        }
        else {
            return mc.helper.NameHelper.astNodeToString(node, _root
                    .getPrettyprinter());
        }
    }
    
    @Override
    public String toString() {
        // If printing still yields an empty string, the superclass text is returned and printing
        // is tried again on the next call.
        if ("".equals(thisAsString)) {
            thisAsString = print(this);
        }
        if (!"".equals(thisAsString)) {
            return thisAsString;
        }
        else {
            return super.toString();
        }
    }
    
}
