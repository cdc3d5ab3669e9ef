package mc.umlp.common._ast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Represents a name and a value of a stereotype.
 * Only name and value are relevant here, not as the ast-node "Stereotype" above.
 * In this simple form, names and values of stereotypes are strings.
 *
 * Example:
 * <<abc="xyz">>    would result in a new ASTStereoValue with name=="abc" and value=="xyz"
 *
 */
public class ASTStereoValue extends UMLPNode implements mc.umlp.common._tool.CommonBaseInterface
{

  /**
   * The name or key of the stereotype-attribute
   */
  protected String name;

  /**
   * The value of the stereotype-attribute
   */
  protected String source;

  /**
   * Leaves name and source null.
   */
  protected ASTStereoValue() {
  }

  /**
   * The value is stored through setSource, not setValue, so it must already be in literal form
   * with its quotes. For example, pass "\"xyz\"" to get the value xyz.
   */
  protected ASTStereoValue(String name, String value) {
    setName(name);
    setSource(value);
  }

  /**
   * Get the name of the stereotype-attribute
   */
  public String getName() {
    return this.name;
  }

  /**
   * Set the name of the stereotype-attribute
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Get the string-representation of the value
   */
  public String getSource() {
    return this.source;
  }

  /**
   * Set the string-representation of the value
   */
  public void setSource(String value) {
    this.source = value;
  }

  /**
   * The stored source is decoded as a string literal. Any exception from decoding is swallowed and
   * yields "", so callers cannot tell a failed decode from an empty value.
   */
  public String getValue() {
    try {
      return mc.literals.LiteralsHelper.getInstance().decodeString(source);
    }
    catch (Exception e) {
      return "";
    }
  }

  public void setValue(String value) {
    // Wraps the plain value in double quotes with no escaping. For example, abc is stored as
    // "abc", and a null value becomes the literal "null" by string concatenation.
    this.source = ('"' + value + '"');
  }

  public void traverse(mc.ast.IVisitor visitor) {
    visitor.visit(this);
    visitor.endVisit(this);
  }

  /**
   * deepClone calls this to get the instance to fill, so a subclass overrides it to clone into its
   * own type.
   */
  protected ASTStereoValue _construct() {
    return new ASTStereoValue();
  }

  @Override
  public ASTStereoValue deepClone() {
    return deepClone(_construct());
  }

  /**
   * Helper method for the clone() methods
   */
  public ASTStereoValue deepClone(ASTStereoValue result) {
    // Base node state is copied first, then both strings, which are shared since strings are
    // immutable.
    super.deepClone(result);
    result.name = name;
    result.source = source;
    return result;
  }

  /**
   * @see mc.ast.ASTNode#remove_Child(mc.ast.ASTNode)
   */
  @Override
  public void remove_Child(mc.ast.ASTNode child) {
    // nothing to do - ASTStereoValue has no children
  }

  /**
   * Deletion routine that consequently removes all associations to and from this node from the model.
   * The routine is NOT called automatically upon removal of associations.
   * 
   * @see mc.ast.ASTNode#delete()
   */
  @Override
  public void delete() {
    // Association cleanup is skipped when there is no root, and a null association collection is
    // tolerated. Both directions are cleared for every association.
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
    if (o instanceof ASTStereoValue) {
      ASTStereoValue comp = (ASTStereoValue) o;

      // Null-safe comparison: two null names are equal, and a null against a non-null is unequal.
      // The raw source is compared, not the decoded value, so two literals spelled differently
      // differ.
      if (this.name == null && comp.name != null || this.name != null && !this.name.equals(comp.name)) {
        return false;
      }
      if (this.source == null && comp.source != null || this.source != null && !this.source.equals(comp.source)) {
        return false;
      }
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
    if (o instanceof ASTStereoValue) {
      ASTStereoValue comp = (ASTStereoValue) o;

      if (!equalAttributes(comp)) {
        return false;
      }
      
      // Comments must match pairwise in order. Lists of different sizes are unequal without
      // comparing their elements.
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
    // This node has no children, so a deep comparison reduces to comparing the attributes.
    if (o instanceof ASTStereoValue) {
      ASTStereoValue comp = (ASTStereoValue) o;

      if (!equalAttributes(comp)) {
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
    // ignore the parameter -- no children here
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
    if (o instanceof ASTStereoValue) {
      ASTStereoValue comp = (ASTStereoValue) o;

      if (!equalsWithComments(comp)) {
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
    // ignore the parameter -- no children here
    return deepEqualsWithComments(o);
  }

  /**
   * Get all children of the node.
   * 
   * @return collection of all children
   */
  public Collection<mc.ast.ASTNode> get_Children() {
    // Always returns a new empty list, since this node has no children.
    return new LinkedList<mc.ast.ASTNode>();
  }

}
