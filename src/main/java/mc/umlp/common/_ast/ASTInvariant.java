package mc.umlp.common._ast;

public class ASTInvariant extends
        PrototypeASTInvariant {
	
	/**
	 * The passed invariant content as a string.
	 */
	private String sContent;
	
	/**
	 * Resets all attributes.
	 */
	@Override
	public void clear() {
		super.clear();
		sContent = null;
	}
	
	/**
	 * Returns the passed invariant content as a string.
	 * 
	 * @return The invariant content.
	 */
	public String printContent() {
		// The printed text is cached on the first call, and clear() resets it. Absent content
		// gives an empty string, which is cached too.
		if (sContent == null) {
			if (content != null) {
				sContent = print(content);
			}
			else {
				// Unable to print optional content
				sContent = "";
			}
		}
		return sContent;
	}
	
}
