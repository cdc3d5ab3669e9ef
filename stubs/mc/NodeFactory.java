/* Stand-in for the language workbench runtime: the base class of a language's node factory. */
package mc;

public abstract class NodeFactory {
  
  /**
   * Called when the factory is installed, so that it can take up its role.
   */
  protected abstract void initFactory();
}
