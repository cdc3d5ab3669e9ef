/*
 * Holds four completeness flags as a leaf AST node with no child nodes. Because there are no
 * children, traversal only visits and ends this node, remove_Child does nothing, get_Children
 * returns an empty list and the deep equality methods reduce to their flat counterparts. delete
 * only removes this node from the root's associations and from its parent. Cloning goes through
 * _construct and copies the four flags.
 */
package mc.umlp.common._ast;

import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.umlp.common._tool.CommonBaseInterface;
import mc.umlp.common._tool.CommonBaseVisitor;

public class ASTCompleteness extends UMLPNode implements
        CommonBaseInterface {
	/**
	 * The four flags are stored separately and no code here keeps them mutually exclusive, so
	 * several can be true at once.
	 */
	protected boolean complete;
	protected boolean incomplete;
	protected boolean leftComplete;
	protected boolean rightComplete;
	
	// protected constructor to avoid instantiation.
	protected ASTCompleteness() {
		super();
	}
	
	// standard constructor
	protected ASTCompleteness(boolean complete, boolean incomplete,
	        boolean leftComplete, boolean rightComplete) {
		super();
		
		this.setComplete(complete);
		this.setIncomplete(incomplete);
		this.setLeftComplete(leftComplete);
		this.setRightComplete(rightComplete);
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
	
	public boolean isIncomplete() {
		return incomplete;
	}
	
	public void setIncomplete(boolean incomplete) {
		this.incomplete = incomplete;
	}
	
	public boolean isLeftComplete() {
		return leftComplete;
	}
	
	public void setLeftComplete(boolean leftComplete) {
		this.leftComplete = leftComplete;
	}
	
	public boolean isRightComplete() {
		return rightComplete;
	}
	
	public void setRightComplete(boolean rightComplete) {
		this.rightComplete = rightComplete;
	}
	
	/**
	 * Visits and ends this node with nothing in between, since it has no children.
	 */
	public void traverse(IVisitor visitor) {
		// This part is done by this class or a super class
		visitor.visit(this);
		visitor.endVisit(this);
	}
	
	/**
	 * Factory hook for deepClone(), so a subclass can supply an instance of its own type.
	 */
	protected ASTCompleteness _construct() {
		return new ASTCompleteness();
	}

	@Override
	public ASTCompleteness deepClone() {
		return deepClone(_construct());
	}

	/**
	 * The superclass part is copied first, then the four flags are assigned straight into the
	 * given node, which is returned.
	 */
	public ASTCompleteness deepClone(ASTCompleteness result) {
		super.deepClone(result);
		result.complete = complete;
		result.incomplete = incomplete;
		result.leftComplete = leftComplete;
		result.rightComplete = rightComplete;
		return result;
	}

	/**
	 * Left empty because no field of this node holds a child.
	 */
	@Override
	public void remove_Child(ASTNode child) {
	}

	@Override
	public void delete() {
		// Association cleanup runs only when the node has a root; each association drops every
		// link from and to this node before it unlinks from its parent.
		if (get_root() != null) {
			java.util.Collection<mc.ast.MCAssociation> assocs = get_root()
			        .getAssociations();
			if (assocs != null) {
				for (mc.ast.MCAssociation assoc : assocs) {
					assoc.removeAllFrom(this);
					assoc.removeAllTo(this);
				}
			}
		}
		if (get_Parent() != null) {
			get_Parent().remove_Child(this);
		}
	}

	public String getLanguageComponent() {
		// Falls back to the Common language name when no component was assigned.
		if (languageComponent == null) {
			return "mc.umlp.common.Common";
		}
		return languageComponent;

	}

	@Override
	public void visit(CommonBaseVisitor v) {
		v.visit(this);
	}

	/**
	 * All four flags must match; any other type, including null, gives false.
	 */
	public boolean equalAttributes(Object o) {
		if (o instanceof ASTCompleteness) {
			ASTCompleteness comp = (ASTCompleteness) o;
			if (!(this.complete == comp.complete))
				return false;
			if (!(this.incomplete == comp.incomplete))
				return false;
			if (!(this.leftComplete == comp.leftComplete))
				return false;
			if (!(this.rightComplete == comp.rightComplete))
				return false;
			return true;
		} else {
			return false;
		}
	}

	public boolean equalsWithComments(Object o) {
		if (o instanceof ASTCompleteness) {
			ASTCompleteness comp = (ASTCompleteness) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			// Sizes are compared before iterating so that two.next() cannot run out; pre-comments
			// are checked first, then post-comments.
			if (this.get_PreComments().size() == comp.get_PreComments().size()) {
				java.util.Iterator<Comment> one = this.get_PreComments()
				        .iterator();
				java.util.Iterator<Comment> two = comp.get_PreComments()
				        .iterator();
				while (one.hasNext()) {
					Comment oneC = one.next();
					Comment twoC = two.next();
					if (!oneC.equals(twoC)) {
						return false;
					}
				}
				if (this.get_PostComments().size() == comp.get_PostComments()
				        .size()) {
					one = this.get_PostComments().iterator();
					two = comp.get_PostComments().iterator();
				} else {
					return false;
				}
				while (one.hasNext()) {
					Comment oneC = one.next();
					Comment twoC = two.next();
					if (!oneC.equals(twoC)) {
						return false;
					}
				}
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean deepEquals(Object o) {
		// With no children to descend into, deep equality is the same as equalAttributes.
		if (o instanceof ASTCompleteness) {
			ASTCompleteness comp = (ASTCompleteness) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean deepEquals(Object o, boolean forceSameOrder) {
		return deepEquals(o);
	}

	@Override
	public boolean deepEqualsWithComments(Object o) {
		// Likewise the same as equalsWithComments, since there are no children to compare.
		if (o instanceof ASTCompleteness) {
			ASTCompleteness comp = (ASTCompleteness) o;
			if (!equalsWithComments(comp)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The ordering flag is not used.
	 */
	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
		return deepEqualsWithComments(o);
	}

	/**
	 * Returns a new empty list on each call.
	 */
	public java.util.Collection<ASTNode> get_Children() {
		return new java.util.LinkedList<ASTNode>();
	}

}
