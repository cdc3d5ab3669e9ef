package de.zenmera.core.fe;

/**
 * This class declares UML.P version where the UML.P grammar was developed.
 *
 */
public class Constants {

    // Current version that the grammar was developed for
    public static final String MF_VERSION_OF_UMLP = "2.0.1";

    /**
     * Holds the same version string as MF_VERSION_OF_UMLP above.
     */
    public static final String MAVEN_VERSION_OF_UMLP = "2.0.1";

}
