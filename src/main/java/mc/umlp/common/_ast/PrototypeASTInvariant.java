/*
 * Abstract AST node for an invariant that holds one child node as its content plus a kind string.
 * setContent keeps the child's parent link in step with the field, and the clone, delete,
 * traversal and equality methods all work through that single child. deepClone asks _construct for
 * a fresh ASTInvariant and fills it with a cloned content and the same kind. The equality family
 * compares kind first, then the comment lists where asked, then the content subtree.
 */
package mc.umlp.common._ast;

import mc.ast.ASTNode;
import mc.ast.MCAssociation;
import mc.umlp.common._tool.CommonBaseInterface;
import mc.umlp.common._tool.CommonBaseVisitor;

public abstract class PrototypeASTInvariant extends UMLPNode implements CommonBaseInterface {
    
    /**
     * Single child of this node; setContent keeps its parent pointer set to this node.
     */
    protected ASTNode content;
    
    /**
     * Plain string attribute and the only value equalAttributes compares.
     */
    protected String kind;
    
    protected PrototypeASTInvariant() {
    }
    
    protected PrototypeASTInvariant(String kind) {
        this.setKind(kind);
    }
    
    protected PrototypeASTInvariant(ASTNode content, String kind) {
        this.setContent(content);
        this.setKind(kind);
    }
    
    public ASTNode getContent() {
        return this.content;
    }
    
    /**
     * Detaches the old child before replacing it, so a swapped-out node no longer names this node
     * as parent; passing null just clears the child.
     */
    public void setContent(ASTNode content) {
        if (this.content != null) {
            this.content.set_Parent(null);
        }
        this.content = content;
        if (this.content != null) {
            this.content.set_Parent(this);
        }
    }
    
    public String getKind() {
        return this.kind;
    }
    
    public void setKind(String kind) {
        this.kind = kind;
    }
    
    /**
     * Calls run in order: this node, then the content subtree through startVisit, then endVisit of
     * this node, so a visitor sees the content between the two calls on this node.
     */
    public void traverse(mc.ast.IVisitor visitor) {
        visitor.visit(this);
        visitor.startVisit(this.content);
        visitor.endVisit(this);
    }
    
    /**
     * Factory hook used by deepClone(); a subclass can return its own instance so that cloning
     * keeps the concrete type.
     */
    protected ASTInvariant _construct() {
        return new ASTInvariant();
    }
    
    @Override
    public ASTInvariant deepClone() {
        return this.deepClone(this._construct());
    }
    
    /**
     * Fills the given node instead of creating one, so subclasses can chain onto it; the content
     * goes in through setContent, which makes the clone the copy's parent, while kind is copied as
     * the same string.
     */
    public ASTInvariant deepClone(ASTInvariant result) {
        super.deepClone(result);
        if (this.content != null) {
            result.setContent(this.content.deepClone());
        }
        result.kind = this.kind;
        return result;
    }
    
    @Override
    public void remove_Child(ASTNode child) {
        if (this.getContent() == child) {
            child.set_Parent(null);
            this.setContent(null);
        }
    }
    
    @Override
    public void delete() {
        if (this.getContent() != null) {
            this.getContent().delete();
        }
        if (this.get_root() != null) {
            java.util.Collection<MCAssociation> assocs = this.get_root()
                    .getAssociations();
            if (assocs != null) {
                for (MCAssociation assoc : assocs) {
                    assoc.removeAllFrom(this);
                    assoc.removeAllTo(this);
                }
            }
        }
        if (this.get_Parent() != null) {
            this.get_Parent().remove_Child(this);
        }
    }
    
    public String getLanguageComponent() {
        // Falls back to the fixed component name when no languageComponent was set on the node.
        if (this.languageComponent == null) {
            return "mc.umlp.common.Common";
        }
        else {
            return this.languageComponent;
        }
    }
    
    @Override
    public void visit(CommonBaseVisitor visitor) {
        visitor.visit(this);
    }
    
    /**
     * Compares only kind, leaving content and comments to the other methods; two null kinds match,
     * null against "inv" does not, and "inv" against null fails through equals.
     */
    public boolean equalAttributes(Object o) {
        if (o instanceof ASTInvariant) {
            ASTInvariant comp = (ASTInvariant) o;
            if (this.kind == null && comp.kind != null
                    || this.kind != null && !this.kind.equals(comp.kind)) {
                return false;
            }
            return true;
            
        }
        else {
            return false;
        }
    }
    
    public boolean equalsWithComments(Object o) {
        if (o instanceof ASTInvariant) {
            ASTInvariant comp = (ASTInvariant) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // Sizes are checked first so the pairwise loop can call next() on the second iterator
            // without hasNext(); comments match by position, so the same comments in another order
            // count as unequal.
            if (this.get_PreComments().size() != comp.get_PreComments().size()) {
                return false;
            }
            else {
                java.util.Iterator<mc.ast.Comment> preOne = this
                        .get_PreComments().iterator();
                java.util.Iterator<mc.ast.Comment> preTwo = comp
                        .get_PreComments().iterator();
                
                while (preOne.hasNext()) {
                    if (!preOne.next().equals(preTwo.next())) {
                        return false;
                    }
                }
            }
            if (this.get_PostComments().size() != comp.get_PostComments()
                    .size()) {
                return false;
            }
            else {
                java.util.Iterator<mc.ast.Comment> postOne = this
                        .get_PostComments().iterator();
                java.util.Iterator<mc.ast.Comment> postTwo = comp
                        .get_PostComments().iterator();
                
                while (postOne.hasNext()) {
                    if (!postOne.next().equals(postTwo.next())) {
                        return false;
                    }
                }
            }
            return true;
            
        }
        else {
            return false;
        }
    }
    
    @Override
    public boolean deepEquals(Object o) {
        if (o instanceof ASTInvariant) {
            ASTInvariant comp = (ASTInvariant) o;
            if (!this.equalAttributes(comp)) {
                return false;
            }
            // Content matches when both are null or when this content deepEquals the other; if
            // only the other content is null, this content's deepEquals decides.
            if (this.content == null && comp.content != null
                    || this.content != null
                            && !this.content.deepEquals(comp.content)) {
                return false;
            }
            return true;
            
        }
        else {
            return false;
        }
    }
    
    /**
     * The flag is ignored; with a single child there is no child order to force.
     */
    public boolean deepEquals(Object o, boolean forceSameOrder) {
        return this.deepEquals(o);
    }
    
    @Override
    public boolean deepEqualsWithComments(Object o) {
        if (o instanceof ASTInvariant) {
            ASTInvariant comp = (ASTInvariant) o;
            // Checks kind and both comment lists before descending into the content.
            if (!this.equalsWithComments(comp)) {
                return false;
            }
            if (this.content == null && comp.content != null
                    || this.content != null
                            && !this.content.deepEqualsWithComments(comp.content)) {
                return false;
            }
            return true;
            
        }
        else {
            return false;
        }
    }
    
    /**
     * Like the overload above, the ordering flag has no effect here.
     */
    public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
        return this.deepEqualsWithComments(o);
    }
    
    /**
     * Builds a new list holding the content, or an empty list when there is none.
     */
    public java.util.Collection<ASTNode> get_Children() {
        java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();
        if (this.getContent() != null) {
            result.add(this.getContent());
        }
        return result;
    }
    
}
