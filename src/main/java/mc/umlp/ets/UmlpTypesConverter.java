/*
 * Turns modifier and cardinality AST nodes into display strings or UmlpModifier flag sets. A null
 * node yields an empty string or an empty modifier rather than an exception.
 */
package mc.umlp.ets;

import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._ast.ASTModifier;

public class UmlpTypesConverter {

  /** Converts a modifier ast node to a string. */
  public static String astModifierToString(ASTModifier modifier) {
    if (modifier == null)
      return "";
    String ret = "";
    String sep = "";

    if (modifier.isPublic()) {
      ret += sep + "public";
      sep = " ";
    }

    if (modifier.isProtected()) {
      ret += sep + "protected";
      sep = " ";
    }

    if (modifier.isPrivate()) {
      ret += sep + "private";
      sep = " ";
    }

    if (modifier.isStatic()) {
      ret += sep + "static";
      sep = " ";
    }

    if (modifier.isFinal()) {
      ret += sep + "final";
      sep = " ";
    }

    if (modifier.isAbstract()) {
      ret += sep + "abstract";
      sep = " ";
    }

    // Interning returns one shared instance for equal results.
    return ret.intern();
  }

  /** Converts a cardinality ast node to a string. */
  public static String astCardinalityToString(ASTCardinality cardinality) {
    String ret = "";
    if (cardinality != null)
      if (cardinality.isMany()) {
        ret = "*";
      } else {
        ret += cardinality.getLowerBound();
        // The range form is used only when the bounds differ. Equal bounds print a single number.
        if (cardinality.getLowerBound() != cardinality.getUpperBound()) {
          ret += "..";
          if (cardinality.isNoUpperLimit())
            ret += "*";
          else
            ret += cardinality.getUpperBound();
        }
      }
    return ret;
  }

  /** Converts an ast modifier to an UmlpModifier. */
  public static UmlpModifier astModifierToUmlpModifier(ASTModifier modifier) {
    UmlpModifier umlpModifier = new UmlpModifier();
    if (modifier == null) return umlpModifier;
    
    if (modifier.isLocal()) umlpModifier.setLocal();
    if (modifier.isStatic()) umlpModifier.setStatic();
    if (modifier.isReadonly()) umlpModifier.setReadOnly();
    if (modifier.isAbstract()) umlpModifier.setAbstract();
    if (modifier.isFinal()) umlpModifier.setFinal();
    if (modifier.isPublic()) umlpModifier.setPublic();
    if (modifier.isProtected()) umlpModifier.setProtected();
    if (modifier.isPrivate()) umlpModifier.setPrivate();
    
    return umlpModifier;
  }
}
