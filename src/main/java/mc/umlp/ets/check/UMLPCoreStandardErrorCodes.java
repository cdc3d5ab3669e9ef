/*
 * Error codes returned by each checker's getErrorCode method.
 */
package mc.umlp.ets.check;

import mc.IErrorCode;

public enum UMLPCoreStandardErrorCodes implements IErrorCode {
  
  IllegalModifier,
  IllegalCardinality, DoubleStereotypeValues, AmbiguousVisibility;
}
