/*
 * Holds nine boolean modifier flags and one optional stereotype child as an AST node.
 * setStereotype keeps the stereotype's parent link in step with the field, and traverse,
 * remove_Child, delete and get_Children work over that single child. deepClone creates an empty
 * node through _construct, copies every flag and clones the stereotype rather than sharing it.
 * equalAttributes compares the flags only, equalsWithComments adds pre- and post-comments, and the
 * deep variants also compare stereotypes recursively.
 */
package mc.umlp.common._ast;

import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.umlp.common._tool.CommonBaseInterface;
import mc.umlp.common._tool.CommonBaseVisitor;

public class ASTModifier extends UMLPNode implements
        CommonBaseInterface {
	/**
	 * The r_ prefixed fields pair with unprefixed accessors such as isAbstract and setAbstract;
	 * the flags are independent, so nothing here stops r_private and r_public from both being
	 * true.
	 */
	protected boolean r_abstract;
	protected boolean derived;
	protected boolean r_final;
	protected boolean local;
	protected boolean r_private;
	protected boolean r_protected;
	protected boolean r_public;
	protected boolean readonly;
	protected boolean r_static;
	// optional
	protected ASTStereotype stereotype;
	
	// protected constructor to avoid instantiation.
	protected ASTModifier() {
		super();
	}
	
	// standard constructor
	protected ASTModifier(boolean r_abstract, boolean derived,
	        boolean r_final, boolean local, boolean r_private,
	        boolean r_protected, boolean r_public, boolean readonly,
	        boolean r_static) {
		super();
		
		// The nine-argument constructor leaves stereotype null, so get_Children on such a node
		// returns an empty list.
		this.setAbstract(r_abstract);
		this.setDerived(derived);
		this.setFinal(r_final);
		this.setLocal(local);
		this.setPrivate(r_private);
		this.setProtected(r_protected);
		this.setPublic(r_public);
		this.setReadonly(readonly);
		this.setStatic(r_static);
	}
	
	protected ASTModifier(boolean r_abstract, boolean derived,
	        boolean r_final, boolean local, boolean r_private,
	        boolean r_protected, boolean r_public, boolean readonly,
	        boolean r_static, ASTStereotype stereotype) {
		super();
		
		this.setAbstract(r_abstract);
		this.setDerived(derived);
		this.setFinal(r_final);
		this.setLocal(local);
		this.setPrivate(r_private);
		this.setProtected(r_protected);
		this.setPublic(r_public);
		this.setReadonly(readonly);
		this.setStatic(r_static);
		// Set last and through the setter so that the passed stereotype gets this node as parent.
		this.setStereotype(stereotype);
	}
	
	public boolean isAbstract() {
		return r_abstract;
	}
	
	public void setAbstract(boolean r_abstract) {
		this.r_abstract = r_abstract;
	}
	
	public boolean isDerived() {
		return derived;
	}
	
	public void setDerived(boolean derived) {
		this.derived = derived;
	}
	
	public boolean isFinal() {
		return r_final;
	}
	
	public void setFinal(boolean r_final) {
		this.r_final = r_final;
	}
	
	public boolean isLocal() {
		return local;
	}
	
	public void setLocal(boolean local) {
		this.local = local;
	}
	
	public boolean isPrivate() {
		return r_private;
	}
	
	public void setPrivate(boolean r_private) {
		this.r_private = r_private;
	}
	
	public boolean isProtected() {
		return r_protected;
	}
	
	public void setProtected(boolean r_protected) {
		this.r_protected = r_protected;
	}
	
	public boolean isPublic() {
		return r_public;
	}
	
	public void setPublic(boolean r_public) {
		this.r_public = r_public;
	}
	
	public boolean isReadonly() {
		return readonly;
	}
	
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}
	
	public boolean isStatic() {
		return r_static;
	}
	
	public void setStatic(boolean r_static) {
		this.r_static = r_static;
	}
	
	public ASTStereotype getStereotype() {
		return stereotype;
	}
	
	public void setStereotype(ASTStereotype stereotype) {
		// The old stereotype is detached first so it no longer names this node as parent; passing
		// null just clears the field.
		if (this.stereotype != null) {
			this.stereotype.set_Parent(null);
		}
		this.stereotype = stereotype;
		if (this.stereotype != null) {
			this.stereotype.set_Parent(this);
		}
	}
	
	public void traverse(IVisitor visitor) {
		// This part is done by this class or a super class
		visitor.visit(this);
		// The stereotype field is handed to the visitor between visit and endVisit of this node.
		visitor.startVisit(stereotype);
		visitor.endVisit(this);
	}
	
	/**
	 * Factory hook for deepClone(), so a subclass can supply an instance of its own type.
	 */
	protected ASTModifier _construct() {
		return new ASTModifier();
	}

	@Override
	public ASTModifier deepClone() {
		return deepClone(_construct());
	}

	public ASTModifier deepClone(ASTModifier result) {
		super.deepClone(result);
		result.r_abstract = r_abstract;
		result.derived = derived;
		result.r_final = r_final;
		result.local = local;
		result.r_private = r_private;
		result.r_protected = r_protected;
		result.r_public = r_public;
		result.readonly = readonly;
		result.r_static = r_static;
		// Only a non-null stereotype is cloned, and the setter makes the clone a child of result;
		// a null one leaves result's field as it was.
		if (stereotype != null) {
			result.setStereotype(stereotype.deepClone());
		}
		return result;
	}

	@Override
	public void remove_Child(ASTNode child) {
		// Matches by identity, so only the exact stereotype object held here is removed.
		if (getStereotype() == child) {
			child.set_Parent(null);
			this.setStereotype(null);
		}
	}

	@Override
	public void delete() {
		// The stereotype is deleted first, then this node drops its association links, and only
		// then does it unlink from its parent.
		if (getStereotype() != null) {
			getStereotype().delete();
		}
		// Without a root there are no associations to clean; otherwise each association drops
		// every link from and to this node.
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
	 * Checks the nine flags in field order and returns false at the first difference; the
	 * stereotype is left to deepEquals.
	 */
	public boolean equalAttributes(Object o) {
		if (o instanceof ASTModifier) {
			ASTModifier comp = (ASTModifier) o;
			if (!(this.r_abstract == comp.r_abstract))
				return false;
			if (!(this.derived == comp.derived))
				return false;
			if (!(this.r_final == comp.r_final))
				return false;
			if (!(this.local == comp.local))
				return false;
			if (!(this.r_private == comp.r_private))
				return false;
			if (!(this.r_protected == comp.r_protected))
				return false;
			if (!(this.r_public == comp.r_public))
				return false;
			if (!(this.readonly == comp.readonly))
				return false;
			if (!(this.r_static == comp.r_static))
				return false;
			return true;
		} else {
			return false;
		}
	}

	public boolean equalsWithComments(Object o) {
		if (o instanceof ASTModifier) {
			ASTModifier comp = (ASTModifier) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			// Sizes are compared before iterating so that two.next() cannot run out; 3
			// pre-comments against 2 returns false without iterating.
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
		if (o instanceof ASTModifier) {
			ASTModifier comp = (ASTModifier) o;
			if (!equalAttributes(comp)) {
				return false;
			}
			// A null stereotype matches only a null one; a non-null one delegates to its own
			// deepEquals with the other side's stereotype.
			if ((this.stereotype == null && comp.stereotype != null)
			        || (this.stereotype != null && !this.stereotype
			                .deepEquals(comp.stereotype))) {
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
		if (o instanceof ASTModifier) {
			ASTModifier comp = (ASTModifier) o;
			if (!equalsWithComments(comp)) {
				return false;
			}
			// Same null rule as in deepEquals, but the stereotypes are compared including their
			// comments.
			if ((this.stereotype == null && comp.stereotype != null)
			        || (this.stereotype != null && !this.stereotype
			                .deepEqualsWithComments(comp.stereotype))) {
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
	 * Builds a fresh list on each call holding the stereotype when it is set, otherwise empty.
	 */
	public java.util.Collection<ASTNode> get_Children() {
		java.util.List<ASTNode> result = new java.util.LinkedList<ASTNode>();
		if (getStereotype() != null) {
			result.add(getStereotype());
		}
		return result;
	}

}
