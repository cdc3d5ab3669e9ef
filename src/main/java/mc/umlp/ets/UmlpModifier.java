/*
 * Stores a set of UML modifiers as bit flags in one int. Setters OR a flag into value, the
 * is-methods test it, and toString(sep) joins the names of the set flags. No method clears a flag,
 * so once a modifier is set it stays set on that instance.
 */
package mc.umlp.ets;

public class UmlpModifier {
	/**
	 * Each constant is a distinct power of two, so flags combine without overlap; for example,
	 * public plus static gives 1 | 128 = 129.
	 */
	public static final int m_public = 1;
  public static final int m_protected = 2;
  public static final int m_private = 4;
  public static final int m_abstract = 8;
  public static final int m_final = 16;
  public static final int m_local = 32;
  public static final int m_readonly = 64;
  public static final int m_static = 128;

  protected int value = 0;

  public UmlpModifier() {	
	}

  /**
   * Any int is accepted, including bits that no constant names.
   */
  public UmlpModifier(int v) {
		value = v;
	}

  /**
   * Matching is exact and case-sensitive, so "Public" throws. A null name fails on the equals
   * call.
   */
  public void set(String modifierName) {
    if (modifierName.equals("public")) {
      setPublic();
    } else if (modifierName.equals("private")) {
      setPrivate();
    } else if (modifierName.equals("protected")) {
      setProtected();
    } else if (modifierName.equals("abstract")) {
      setAbstract();
    } else if (modifierName.equals("final")) {
      setFinal();
    } else if (modifierName.equals("local")) {
      setLocal();
    } else if (modifierName.equals("readonly")) {
      setReadOnly();
    } else if (modifierName.equals("static")) {
      setStatic();
    } else
      throw new IllegalArgumentException("Unknown modifier: " + modifierName);    
  }
  
  public void setPublic() {
    // OR-ing makes repeated calls harmless and leaves any other flags in place, so conflicting
    // flags such as public and private can both be set.
    value |= m_public;
  }

  public void setProtected() {
    value |= m_protected;
  }

  public void setPrivate() {
    value |= m_private;
  }

  public void setAbstract() {
    value |= m_abstract;
  }

  public void setFinal() {
    value |= m_final;
  }

  public void setLocal() {
    value |= m_local;
  }

  public void setReadOnly() {
    value |= m_readonly;
  }

  public void setStatic() {
    value |= m_static;
  }

  public boolean isPublic() {
    // Because every flag is a small positive bit, the masked result is either 0 or the flag
    // itself, so testing for greater than 0 works.
    return (value & m_public) > 0;
  }

  public boolean isProtected() {
    return (value & m_protected) > 0;
  }

  public boolean isPrivate() {
    return (value & m_private) > 0;
  }

  public boolean isAbstract() {
    return (value & m_abstract) > 0;
  }

  public boolean isFinal() {
    return (value & m_final) > 0;
  }

  public boolean isLocal() {
    return (value & m_local) > 0;
  }

  public boolean isStatic() {
    return (value & m_static) > 0;
  }

  public boolean isReadOnly() {
    return (value & m_readonly) > 0;
  }

  /**
   * The copy gets its own int, so later setters on either object do not affect the other.
   */
  public UmlpModifier getCopy() {
    UmlpModifier ret = new UmlpModifier();
    ret.value = value;
    return ret;
  }

	public int getValue() {
		return value;
	}
	
	/**
	 * Names always come out in this fixed order, whatever order they were set in. For 129 with sep
	 * " ", the result is "public static". When no flag is set, the result is "". The separator is
	 * added only before the second and later names.
	 */
	public String toString(String sep) {
		String stringValue = "";
		String s = "";
		
		if(isPublic()) {
			stringValue += s + "public"; s=sep;
		}
		
		if(isProtected()) {
			stringValue += s + "protected"; s=sep;
		}
		
		if(isPrivate()) {
			stringValue += s + "private"; s=sep;
		}
		
		if(isAbstract()) {
			stringValue += s + "abstract"; s=sep;
		}
		
		if(isFinal()) {
			stringValue += s + "final"; s=sep;
		}
		
		if(isLocal()) {
			stringValue += s + "local"; s=sep;
		}
		
		if(isStatic()) {
			stringValue += s + "static"; s=sep;
		}
		
		if(isReadOnly()) {
			stringValue += s + "readonly"; s=sep;
		}

		return stringValue;
	}
}
