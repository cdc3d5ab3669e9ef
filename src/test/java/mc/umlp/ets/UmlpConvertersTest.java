/*
 * Tests the conversion of common AST modifiers and cardinalities into plain strings and into the
 * UmlpModifier bit set, and UmlpModifier's own flag handling. That includes setting flags by name,
 * copying, joining names with a separator and rejecting unknown names.
 */
package mc.umlp.ets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import mc.umlp.common._ast.ASTModifier;
import mc.umlp.common._ast.CommonNodeFactory;

public class UmlpConvertersTest {
  
  /**
   * All nine flags are set; the converters below keep only part of them.
   */
  private static final ASTModifier ALL = CommonNodeFactory.createASTModifier(true, true, true,
      true, true, true, true, true, true);
  
  @Test
  public void typesConverterConvertsModifiersAndCardinalities() {
    // Only six keywords are written, in this fixed order; local, readonly and the other flags are
    // dropped.
    assertEquals("public protected private static final abstract",
        UmlpTypesConverter.astModifierToString(ALL));
    // Two calls on the same modifier return the identical String object, not only an equal one.
    assertSame(UmlpTypesConverter.astModifierToString(ALL), UmlpTypesConverter.astModifierToString(ALL));
    assertEquals("", UmlpTypesConverter.astModifierToString(null));
    // The second, fourth and eighth flags set none of the six printed keywords, so the result is
    // empty.
    assertEquals("", UmlpTypesConverter.astModifierToString(CommonNodeFactory.createASTModifier(
        false, true, false, true, false, false, false, true, false)));
    
    // Cardinalities are written without brackets, and a null cardinality gives an empty string
    // just as a null modifier does.
    assertEquals("*", UmlpTypesConverter.astCardinalityToString(CommonNodeFactory.createASTCardinality(0, true, true, -1)));
    assertEquals("1", UmlpTypesConverter.astCardinalityToString(CommonNodeFactory.createASTCardinality(1, false, false, 1)));
    assertEquals("0..5", UmlpTypesConverter.astCardinalityToString(CommonNodeFactory.createASTCardinality(0, false, false, 5)));
    assertEquals("2..*", UmlpTypesConverter.astCardinalityToString(CommonNodeFactory.createASTCardinality(2, false, true, -1)));
    assertEquals("", UmlpTypesConverter.astCardinalityToString(null));
    
    UmlpModifier modifier = UmlpTypesConverter.astModifierToUmlpModifier(ALL);
    // All flags give 255, the value with the low eight bits set, and a null modifier gives an
    // empty bit set.
    assertEquals(255, modifier.getValue());
    assertEquals(0, UmlpTypesConverter.astModifierToUmlpModifier(null).getValue());
  }
  
  @Test
  public void umlpModifierFlags() {
    UmlpModifier modifier = new UmlpModifier();
    for (String name : new String[] { "static", "final", "public" }) {
      modifier.set(name);
    }
    // 145 is 128 + 16 + 1, one bit for each name set. Names are listed by ascending bit, which is
    // why public comes before final and static.
    assertEquals(145, modifier.getValue());
    assertEquals("public,final,static", modifier.toString(","));
    assertTrue(modifier.isPublic() && modifier.isFinal() && modifier.isStatic());
    assertFalse(modifier.isPrivate() || modifier.isAbstract() || modifier.isLocal()
        || modifier.isReadOnly() || modifier.isProtected());
    
    // The copy is independent: setting private on it leaves the original at 145.
    UmlpModifier copy = modifier.getCopy();
    copy.setPrivate();
    assertEquals(145, modifier.getValue());
    assertEquals("public private final static", copy.toString(" "));
    assertEquals("", new UmlpModifier().toString(","));
    // 2 | 8 | 32 | 64 is 106, which maps to these four names.
    assertEquals("protected abstract local readonly", new UmlpModifier(2 | 8 | 32 | 64).toString(" "));
    try {
      // Names are case-sensitive, so "Public" is rejected with the message checked below.
      modifier.set("Public");
      fail();
    }
    catch (IllegalArgumentException e) {
      assertEquals("Unknown modifier: Public", e.getMessage());
    }
  }
}
