package mc.umlp.common._ast;

import java.util.HashMap;

import mc.ast.MCAssociation;

/**
 * This class is a collection of factory methods which are responsible
 * for creating all associations within the language Common.
 */
public class CommonAssociationCreator extends HashMap<String, MCAssociation>
{
    /** Implementation of Serializable **/
    private static final long serialVersionUID = 1L;

    /**
     * Common declares no associations, so each call returns a new empty map.
     */
    public static HashMap<String, MCAssociation> create()
    {
        return new HashMap<String, MCAssociation>();
    }
}
