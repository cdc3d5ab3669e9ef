/* Stand-in for the language workbench runtime: holds the factory instance that a language uses. */
package mc;

public class NodeFactoryInitializer<T extends NodeFactory> {
  
  protected T factory;
  
  public NodeFactoryInitializer(T factory) {
    this.factory = factory;
  }
  
  public T getFactory() {
    return factory;
  }
  
  /**
   * Installs another factory, for instance a subclass that makes nodes of its own.
   */
  public void setFactory(T factory) {
    this.factory = factory;
    factory.initFactory();
  }
}
