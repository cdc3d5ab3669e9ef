/*
 * Adds nothing to its parent type; both constructors pass their arguments to the superclass.
 */
package mc.umlp.common._ast;

public class ASTInvariantList extends
        PrototypeASTInvariantList {
	
	/**
	 * Default constructor.
	 */
	public ASTInvariantList() {
		super();
	}
	
	/**
	 * Constructor.
	 */
	public ASTInvariantList(boolean strictlyOrdered) {
		super(strictlyOrdered);
	}
	
}
