package mc.umlp.common._ast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Represents a range of attributes in a feature.
 * Example: <<abc="xyz", def="123">>  would result in a new Stereotype with 'values' being two ASTStereoValue.
 */
public class ASTStereotype extends UMLPNode implements mc.umlp.common._tool.CommonBaseInterface
{

  /**
   * The values of the stereotype (abc="def")
   */
  protected ASTStereoValueList values;

  /**
   * Starts with an empty list, so the lookup methods can iterate without a null check.
   */
  protected ASTStereotype() {
    setValues(CommonNodeFactory.createASTStereoValueList());
  }

  /**
   * The list is taken as given; a null list leaves values null.
   */
  protected ASTStereotype(ASTStereoValueList values) {
    setValues(values);
  }

  /**
   * Get the list of values (abc="xyz", ...)
   */
  public ASTStereoValueList getValues() {
    return this.values;
  }

  /**
   * The current list of values will be removed and replaced by the new list. The new list is stored as reference,
   * so later modifications of it affect this object.
   */
  public void setValues(ASTStereoValueList values) {
    // The old list is detached from this parent before the new one is attached. Passing null
    // clears the list, and this.values is then null.
    if (this.values != null) {
      this.values.set_Parent(null);
    }
    this.values = values;
    if (this.values != null) {
      this.values.set_Parent(this);
    }
  }

  /**
   * Checks whether stereotype values contain a value with matching name
   */
  public boolean containsStereoValue(String name) {
    // Matches by name only, whatever the value.
    return getStereoValue(name) != null;
  }

  /**
   * Check if stereotype values contain a value
   * 
   * @param name name of the stereovalue that is searched for
   * @param value value of the stereovalue
   * @return true if the stereo value with the name exists in that stereotyp and has the defined value
   */
  public boolean containsStereoValue(String name, String value) {
    // Matches the decoded value, not the raw source, so the value is given without quotes. For
    // example, name "abc" and value "xyz" match <<abc="xyz">>. Requires values to be non-null; a
    // null name never matches.
    ASTStereoValue v;
    for (Iterator<ASTStereoValue> it = this.values.iterator(); it.hasNext();) {
      v = it.next();
      if (v.getName() != null && v.getName().equals(name) && v.getValue() != null && v.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Searches a StereoValue by its name and returns it if it exists.
   */
  public ASTStereoValue getStereoValue(String name) {
    // Returns the first entry with an equal name; later duplicates are never reached. Requires
    // values to be non-null, and a null name never matches.
    ASTStereoValue v;
    for (Iterator<ASTStereoValue> it = this.values.iterator(); it.hasNext();) {
      v = it.next();
      if (v.getName() != null && v.getName().equals(name)) {
        return v;
      }
    }
    return null;
  }

  public void traverse(mc.ast.IVisitor visitor) {
    visitor.visit(this);
    // The values are visited between this node's visit and endVisit.
    visitor.startVisit(values);
    visitor.endVisit(this);
  }

  protected ASTStereotype _construct() {
    return new ASTStereotype();
  }

  @Override
  public ASTStereotype deepClone() {
    return deepClone(_construct());
  }

  /**
   * Helper method for the clone() methods
   */
  public ASTStereotype deepClone(ASTStereotype result) {
    // If this node's values are null, the clone keeps the empty list that _construct created, so
    // it holds an empty list rather than null.
    super.deepClone(result);
    if (this.values != null) {
      // The list is deep-copied and attached through setValues, so the clone owns its own list,
      // parented to the clone.
      result.setValues(this.values.deepClone());
    }
    return result;
  }

  /**
   * @see mc.ast.ASTNode#remove_Child(mc.ast.ASTNode)
   */
  @Override
  public void remove_Child(mc.ast.ASTNode child) {
    // Identity check, since the values list is the only child. The child is detached and values
    // become null.
    if (getValues() == child) {
      child.set_Parent(null);
      setValues(null);
    }
  }

  /**
   * Deletion routine that consequently removes all associations to and from this node from the model.
   * The routine is NOT called automatically upon removal of associations.
   * 
   * @see mc.ast.ASTNode#delete()
   */
  @Override
  public void delete() {
    // The child list is deleted before this node's own associations and its parent link.
    if (getValues() != null) {
      getValues().delete();
    }
    if (get_root() != null) {
      Collection<mc.ast.MCAssociation> assocs = get_root().getAssociations();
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

  /**
   * @see mc.ast.ASTNode#getLanguageComponent()
   */
  @Override
  public String getLanguageComponent() {
    if (languageComponent == null) {
      return "mc.umlp.common.Common";
    }
    return languageComponent;
  }

  /**
   * @see mc.umlp.common._tool.CommonBaseInterface#visit(mc.umlp.common._tool.CommonBaseVisitor)
   */
  @Override
  public void visit(mc.umlp.common._tool.CommonBaseVisitor v) {
    v.visit(this);
  }

  /**
   * compares the current node to some other node
   * 
   * @param o the node for comparison
   * @return depending on the correctness of comparison
   */
  public boolean equalAttributes(Object o) {
    // A stereotype has no own attributes, so any ASTStereotype matches. The values are compared
    // only by the deep comparisons.
    if (o instanceof ASTStereotype) {
      return true;
    }

    return false;
  }

  /**
   * compares the current node to some other node. Also compares the Comments
   * 
   * @param o the node for comparison
   * @return depending on the correctness of comparison
   */
  public boolean equalsWithComments(Object o) {
    if (o instanceof ASTStereotype) {
      ASTStereotype comp = (ASTStereotype) o;

      if (!equalAttributes(comp)) {
        return false;
      }
      
      if (this.get_PreComments().size() == comp.get_PreComments().size()) {
        Iterator<mc.ast.Comment> one = this.get_PreComments().iterator();
        Iterator<mc.ast.Comment> two = comp.get_PreComments().iterator();
        while (one.hasNext()) {
          if (!one.next().equals(two.next())) {
            return false;
          }
        }
      } else {
        return false;
      }

      if (this.get_PostComments().size() == comp.get_PostComments().size()) {
        Iterator<mc.ast.Comment> one = this.get_PostComments().iterator();
        Iterator<mc.ast.Comment> two = comp.get_PostComments().iterator();
        while (one.hasNext()) {
          if (!one.next().equals(two.next())) {
            return false;
          }
        }
      } else {
        return false;
      }

      return true;
    }
    return false;
  }

  /**
   * compares the current node to some other node
   * 
   * @param o the node for comparison
   * @return if all node-children and the node itself fits.
   */
  @Override
  public boolean deepEquals(Object o) {
    if (o instanceof ASTStereotype) {
      ASTStereotype comp = (ASTStereotype) o;

      if (!equalAttributes(comp)) {
        return false;
      }
      // Null-safe: two null lists are equal. Otherwise the lists are compared element-wise through
      // their own deepEquals.
      if (this.values == null && comp.values != null || this.values != null && !this.values.deepEquals(comp.values)) {
        return false;
      }

      return true;
    }
    return false;
  }

  /**
   * Calls deepEquals()
   */
  public boolean deepEquals(Object o, boolean forceSameOrder) {
    // ignore the parameter
    return deepEquals(o);
  }

  /**
   * compares the current node to some other node. Also compares the Comments
   * 
   * @param o the node for comparison
   * @return if all node-children and the node itself fits.
   */
  @Override
  public boolean deepEqualsWithComments(Object o) {
    // check for comments is done in equalsWithComments
    if (o instanceof ASTStereotype) {
      ASTStereotype comp = (ASTStereotype) o;

      if (!equalsWithComments(comp)) {
        return false;
      }
      if (this.values == null && comp.values != null || this.values != null && !this.values.deepEqualsWithComments(comp.values)) {
        return false;
      }

      return true;
    }
    return false;
  }

  /**
   * Calls deepEqualsWithComments()
   */
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    // ignore the parameter
    return deepEqualsWithComments(o);
  }

  /**
   * Get all children of the node.
   * 
   * @return collection of all children
   */
  public Collection<mc.ast.ASTNode> get_Children() {
    LinkedList<mc.ast.ASTNode> result = new LinkedList<mc.ast.ASTNode>();
    // add all children
    if (getValues() != null) {
      // The list is the only child and is left out when null.
      result.add(getValues());
    }
    return result;
  }

}
