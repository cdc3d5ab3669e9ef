/*
 * Holds a cardinality as an AST node made of two int bounds, two boolean flags and an optional
 * integer-literal child node for each bound. The literal setters keep parent links in step with
 * the fields, and get_Children, traverse, remove_Child and delete all work over just those two
 * literal children. deepClone builds an empty instance through _construct and copies every field
 * into it, giving it its own deep clones of the literals. Equality comes in layers:
 * equalAttributes checks the four plain values, equalsWithComments adds pre- and post-comments,
 * and the deep variants also compare the literals recursively.
 */
package mc.umlp.common._ast;

import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.literals._ast.ASTIntLiteral;
import mc.umlp.common._tool.CommonBaseInterface;
import mc.umlp.common._tool.CommonBaseVisitor;

public class ASTCardinality extends UMLPNode implements
        CommonBaseInterface {
	/**
	 * The int bounds and the literal nodes are set independently, and nothing here keeps
	 * lowerBound in step with lowerBoundLit or upperBound with upperBoundLit.
	 */
	protected int lowerBound;
	// optional
	protected ASTIntLiteral lowerBoundLit;
	protected boolean many;
	protected boolean noUpperLimit;
	protected int upperBound;
	// optional
	protected ASTIntLiteral upperBoundLit;
	
	// protected constructor to avoid instantiation.
	protected ASTCardinality() {
		super();
	}
	
	// standard constructor
	protected ASTCardinality(int lowerBound, boolean many,
	        boolean noUpperLimit, int upperBound) {
		super();
		
		// This constructor leaves both literal fields null, so get_Children on such a node returns
		// an empty list.
		this.setLowerBound(lowerBound);
		this.setMany(many);		
		this.setNoUpperLimit(noUpperLimit);
		this.setUpperBound(upperBound);
	}
	
	protected ASTCardinality(int lowerBound, ASTIntLiteral lowerBoundLit,
	        boolean many, boolean noUpperLimit, int upperBound,
	        ASTIntLiteral upperBoundLit) {
		super();
		
		this.setLowerBound(lowerBound);
		// Going through the setters rather than assigning the fields makes each passed literal
		// point back to this node as its parent.
		this.setLowerBoundLit(lowerBoundLit);
		this.setMany(many);		
		this.setNoUpperLimit(noUpperLimit);
		this.setUpperBound(upperBound);
		this.setUpperBoundLit(upperBoundLit);
	}
	
	public int getLowerBound() {
		return lowerBound;
	}
	
	public void setLowerBound(int lowerBound) {
		this.lowerBound = lowerBound;
	}
	
	public ASTIntLiteral getLowerBoundLit() {
		return lowerBoundLit;
	}
	
	public void setLowerBoundLit(ASTIntLiteral lowerBoundLit) {
		// The old literal is detached first so that it no longer names this node as parent once it
		// is replaced; passing null just clears the field.
		if (this.lowerBoundLit != null) {
			this.lowerBoundLit.set_Parent(null);
		}
		this.lowerBoundLit = lowerBoundLit;
		if (this.lowerBoundLit != null) {
			this.lowerBoundLit.set_Parent(this);
		}
	}
	
	public boolean isMany() {
		return many;
	}
	
	public void setMany(boolean many) {
		this.many = many;
	}
	
	public boolean isNoUpperLimit() {
		return noUpperLimit;
	}
	
	public void setNoUpperLimit(boolean noUpperLimit) {
		this.noUpperLimit = noUpperLimit;
	}
	
	public int getUpperBound() {
		return upperBound;
	}
	
	public void setUpperBound(int upperBound) {
		this.upperBound = upperBound;
	}
	
	public ASTIntLiteral getUpperBoundLit() {
		return upperBoundLit;
	}
	
	public void setUpperBoundLit(ASTIntLiteral upperBoundLit) {
		if (this.upperBoundLit != null) {
			this.upperBoundLit.set_Parent(null);
		}
		this.upperBoundLit = upperBoundLit;
		if (this.upperBoundLit != null) {
			this.upperBoundLit.set_Parent(this);
		}
	}
	
	public void traverse(IVisitor visitor) {
		// This part is done by this class or a super class
		visitor.visit(this);
		// The lower literal is handed to the visitor before the upper one, both between visit and
		// endVisit of this node.
		visitor.startVisit(lowerBoundLit);
		visitor.startVisit(upperBoundLit);
		visitor.endVisit(this);
	}
	
	/**
	 * Factory hook for deepClone(): a subclass that overrides it gets clones of its own type while
	 * reusing the copy logic below.
	 */
	protected ASTCardinality _construct() {
		return new ASTCardinality();
	}

	@Override
	public ASTCardinality deepClone() {
		return deepClone(_construct());
	}

	/**
	 * Copies into a node supplied by the caller and returns it. Literals are cloned, not shared,
	 * and set through the setters so the clones get result as parent; a null literal leaves
	 * result's field as it was.
	 */
	public ASTCardinality deepClone(ASTCardinality result) {
		super.deepClone(result);
		result.lowerBound = lowerBound;
		if (lowerBoundLit != null) {
			result.setLowerBoundLit(lowerBoundLit.deepClone());
		}
		result.many = many;
		result.noUpperLimit = noUpperLimit;
		result.upperBound = upperBound;
		if (upperBoundLit != null) {
			result.setUpperBoundLit(upperBoundLit.deepClone());
		}
		return result;
	}

	@Override
	public void remove_Child(ASTNode child) {
		// Matches by identity, not equals, so only the exact object held in a field is removed;
		// any other node is ignored.
		if (getLowerBoundLit() == child) {
			child.set_Parent(null);
			this.setLowerBoundLit(null);
		}
		if (getUpperBoundLit() == child) {
			child.set_Parent(null);
			this.setUpperBoundLit(null);
		}
	}

	@Override
	public void delete() {
		// Children are deleted first, then this node drops its association links, and only then
		// does it unlink from its parent.
		if (getLowerBoundLit() != null) {
			getLowerBoundLit().delete();
		}
		if (getUpperBoundLit() != null) {
			getUpperBoundLit().delete();
		}
		// Without a root there are no associations to clean; otherwise each association of the
		// root drops every link from and to this node.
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
	 * Compares only lowerBound, many, noUpperLimit and upperBound and ignores the literal
	 * children, so two nodes with bounds 1 and 3 but different literal objects are equal here; any
	 * other type, including null, gives false.
	 */
	public boolean equalAttributes(Object o) {
		if (o instanceof ASTCardinality) {
			ASTCardinality comp = (ASTCardinality) o;
			if (!(this.lowerBound == comp.lowerBound))
				return false;
			if (!(this.many == comp.many))
				return false;
			if (!(this.noUpperLimit == comp.noUpperLimit))
				return false;
			if (!(this.upperBound == comp.upperBound))
				return false;
			return true;
		} else {
			return false;
		}
	}

	public boolean equalsWithComments(Object o) {
		if (o instanceof ASTCardinality) {
			ASTCardinality comp = (ASTCardinality) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			// Sizes are checked before iterating, so two.next() never runs past the end of the
			// second list; 2 pre-comments against 1 returns false at once.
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
				// Post-comments get the same size check before they are compared pairwise in
				// order.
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
		if (o instanceof ASTCardinality) {
			ASTCardinality comp = (ASTCardinality) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			// A null literal matches only a null literal; a non-null one delegates to its own
			// deepEquals with the other side's literal.
			if ((this.lowerBoundLit == null && comp.lowerBoundLit != null)
			        || (this.lowerBoundLit != null && !this.lowerBoundLit
			                .deepEquals(comp.lowerBoundLit))) {
				return false;
			}
			if ((this.upperBoundLit == null && comp.upperBoundLit != null)
			        || (this.upperBoundLit != null && !this.upperBoundLit
			                .deepEquals(comp.upperBoundLit))) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The ordering flag is not used, and the call behaves the same as deepEquals(Object).
	 */
	public boolean deepEquals(Object o, boolean forceSameOrder) {
		return deepEquals(o);
	}

	@Override
	public boolean deepEqualsWithComments(Object o) {
		if (o instanceof ASTCardinality) {
			ASTCardinality comp = (ASTCardinality) o;
			if (!equalsWithComments(comp)) {
				return false;
			}
			// Same null rule as in deepEquals, but the literals are compared including their
			// comments.
			if ((this.lowerBoundLit == null && comp.lowerBoundLit != null)
			        || (this.lowerBoundLit != null && !this.lowerBoundLit
			                .deepEqualsWithComments(comp.lowerBoundLit))) {
				return false;
			}
			if ((this.upperBoundLit == null && comp.upperBoundLit != null)
			        || (this.upperBoundLit != null && !this.upperBoundLit
			                .deepEqualsWithComments(comp.upperBoundLit))) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
		return deepEqualsWithComments(o);
	}

	/**
	 * Builds a fresh list on each call, lower literal before upper and leaving out null fields, so
	 * changing the list does not change this node.
	 */
	public java.util.Collection<ASTNode> get_Children() {
		java.util.List<ASTNode> result = new java.util.LinkedList<ASTNode>();
		if (getLowerBoundLit() != null) {
			result.add(getLowerBoundLit());
		}
		if (getUpperBoundLit() != null) {
			result.add(getUpperBoundLit());
		}
		return result;
	}

}
