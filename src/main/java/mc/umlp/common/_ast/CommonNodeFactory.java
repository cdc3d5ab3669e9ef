/*
 * Builds every node kind of the Common language through pairs of methods: a public static create
 * method and a protected instance method named doCreate. Each static method hands the work to the
 * instance held in the static factory field. That field starts null and is filled from the
 * initializer's getFactory, either through initFactory or by whichever static create method runs
 * first; from then on every call goes to that one instance until the field is assigned again.
 * Because the work runs on the instance, a subclass held in factory that overrides a doCreate
 * method changes what the matching static method returns. List kinds also accept a strictlyOrdered
 * flag, which is passed unchanged to the list constructor.
 */
package mc.umlp.common._ast;

import mc.NodeFactory;
import mc.NodeFactoryInitializer;

/**
 * Global factory class that creates all non-abstract language component nodes.
 * Extends the {@link NodeFactory} of the MontiCore language library.
 */
public class CommonNodeFactory extends NodeFactory
{
    
    // Singleton Pattern
    // =================
    
    protected static CommonNodeFactory factory = null;
    
    /**
     * Built eagerly with a plain CommonNodeFactory. The static create methods use whatever
     * instance getFactory returns.
     */
    private static NodeFactoryInitializer<CommonNodeFactory> factoryInitializer = new NodeFactoryInitializer<CommonNodeFactory>(
            new CommonNodeFactory());
    
    /**
     * Protected, so outside code gets nodes through the static methods while a subclass can still
     * chain to NodeFactory's constructor through this one; the eager initializer field calls it
     * once when the class is initialized.
     */
    protected CommonNodeFactory()
    {
        super();
    }
    
    /**
     * Hands out the single initializer built at class load, never a new one; it is the only place
     * initFactory and the lazy checks read the instance from.
     */
    public static NodeFactoryInitializer<CommonNodeFactory> getInitializer()
    {
        return factoryInitializer;
    }
    
    /**
     * Overrides NodeFactory's hook and assigns factory without a null check, so calling it
     * replaces any instance a static create method had already cached.
     */
    @Override
    protected void initFactory()
    {
        factory = factoryInitializer.getFactory();
    }
    
    // ASTStereotype
    
    public static ASTStereotype createASTStereotype()
    {
        // Lazy fill: only the first static call made before initFactory reads the initializer;
        // later calls find factory set and keep using the cached instance instead of asking the
        // initializer again.
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        // Calls through the instance rather than statically, so an override of
        // doCreateASTStereotype in a subclass held in factory takes effect here.
        return factory.doCreateASTStereotype();
    }

    protected ASTStereotype doCreateASTStereotype()
    {
        // The no-argument ASTStereotype constructor itself calls createASTStereoValueList, so the
        // new node already owns an empty value list whose parent is the stereotype, made through
        // this same factory.
        return new ASTStereotype();
    }

    public static ASTStereotype createASTStereotype(ASTStereoValueList values)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereotype(values);
    }

    protected ASTStereotype doCreateASTStereotype(ASTStereoValueList values)
    {
        // setValues keeps the given list by reference and makes the stereotype its parent, so
        // later edits to that list show in the node; null is accepted and leaves the stereotype
        // without values, in which case get_Children returns an empty collection.
        return new ASTStereotype(values);
    }

    // ASTStereotypeList
    
    public static ASTStereotypeList createASTStereotypeList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereotypeList();
    }

    protected ASTStereotypeList doCreateASTStereotypeList()
    {
        return new ASTStereotypeList();
    }

    public static ASTStereotypeList createASTStereotypeList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereotypeList(strictlyOrdered);
    }

    protected ASTStereotypeList doCreateASTStereotypeList(boolean strictlyOrdered)
    {
        // The flag goes unchanged to the ASTStereotypeList constructor; nothing in this factory
        // reads it.
        return new ASTStereotypeList(strictlyOrdered);
    }

    // ASTStereoValue
    
    public static ASTStereoValue createASTStereoValue()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereoValue();
    }

    protected ASTStereoValue doCreateASTStereoValue()
    {
        // Name and source stay null until set; equalAttributes matches null against null, so two
        // nodes made here compare as equal until either one is changed.
        return new ASTStereoValue();
    }

    public static ASTStereoValue createASTStereoValue(String name, String value)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereoValue(name, value);
    }

    protected ASTStereoValue doCreateASTStereoValue(String name, String value)
    {
        // The value argument is stored as the raw source text without added quotes, unlike
        // setValue, which stores '"' + value + '"'; getValue later runs source through
        // LiteralsHelper's decodeString and returns "" if that throws. So
        // createASTStereoValue("abc", "xyz") holds source xyz while a node after setValue("xyz")
        // holds "xyz" with quotes, and equalAttributes reports them unequal.
        return new ASTStereoValue(name, value);
    }

    public static ASTStereoValueList createASTStereoValueList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereoValueList();
    }

    protected ASTStereoValueList doCreateASTStereoValueList()
    {
        // The no-argument ASTStereotype constructor reaches this method through
        // createASTStereoValueList, so overriding it also changes the list that every default
        // stereotype starts with.
        return new ASTStereoValueList();
    }

    public static ASTStereoValueList createASTStereoValueList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTStereoValueList(strictlyOrdered);
    }

    protected ASTStereoValueList doCreateASTStereoValueList(boolean strictlyOrdered)
    {
        // strictlyOrdered is forwarded as given to the ASTStereoValueList constructor.
        return new ASTStereoValueList(strictlyOrdered);
    }

    // ASTCardinality

    public static ASTCardinality createASTCardinality()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCardinality();
    }

    protected ASTCardinality doCreateASTCardinality()
    {
        return new ASTCardinality();
    }

    public static ASTCardinality createASTCardinality(int lowerBound,
                                                      boolean many,
                                                      boolean noUpperLimit,
                                                      int upperBound)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCardinality(lowerBound, many, noUpperLimit, upperBound);
    }

    protected ASTCardinality doCreateASTCardinality(int lowerBound,
                                                    boolean many,
                                                    boolean noUpperLimit,
                                                    int upperBound)
    {
        // The four values arrive in the order lower bound, many, noUpperLimit, upper bound and are
        // forwarded without any check here, so for example lowerBound 3 with upperBound 1 reaches
        // the constructor unchanged.
        return new ASTCardinality(lowerBound, many, noUpperLimit, upperBound);
    }

    public static ASTCardinality createASTCardinality(int lowerBound,
                                                      mc.literals._ast.ASTIntLiteral lowerBoundLit,
                                                      boolean many,
                                                      boolean noUpperLimit,
                                                      int upperBound,
                                                      mc.literals._ast.ASTIntLiteral upperBoundLit)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCardinality(lowerBound, lowerBoundLit, many, noUpperLimit,
                upperBound, upperBoundLit);
    }

    protected ASTCardinality doCreateASTCardinality(int lowerBound,
                                                    mc.literals._ast.ASTIntLiteral lowerBoundLit,
                                                    boolean many,
                                                    boolean noUpperLimit,
                                                    int upperBound,
                                                    mc.literals._ast.ASTIntLiteral upperBoundLit)
    {
        // The int bounds and their literal nodes are passed side by side and this method derives
        // neither from the other; a lowerBound of 2 paired with a literal node holding a different
        // number is forwarded just as given.
        return new ASTCardinality(lowerBound, lowerBoundLit, many, noUpperLimit, upperBound,
                upperBoundLit);
    }

    // ASTCardinalityList

    public static ASTCardinalityList createASTCardinalityList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCardinalityList();
    }

    protected ASTCardinalityList doCreateASTCardinalityList()
    {
        return new ASTCardinalityList();
    }

    public static ASTCardinalityList createASTCardinalityList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCardinalityList(strictlyOrdered);
    }

    protected ASTCardinalityList doCreateASTCardinalityList(boolean strictlyOrdered)
    {
        return new ASTCardinalityList(strictlyOrdered);
    }

    // ASTCompleteness

    public static ASTCompleteness createASTCompleteness()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCompleteness();
    }

    protected ASTCompleteness doCreateASTCompleteness()
    {
        return new ASTCompleteness();
    }

    public static ASTCompleteness createASTCompleteness(boolean complete,
                                                        boolean incomplete,
                                                        boolean leftComplete,
                                                        boolean rightComplete)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCompleteness(complete, incomplete, leftComplete, rightComplete);
    }

    protected ASTCompleteness doCreateASTCompleteness(boolean complete,
                                                      boolean incomplete,
                                                      boolean leftComplete,
                                                      boolean rightComplete)
    {
        // All four flags pass through unmodified, so any combination, including all true or all
        // false, reaches the constructor.
        return new ASTCompleteness(complete, incomplete, leftComplete, rightComplete);
    }

    // ASTCompletenessList
    
    public static ASTCompletenessList createASTCompletenessList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCompletenessList();
    }

    protected ASTCompletenessList doCreateASTCompletenessList()
    {
        return new ASTCompletenessList();
    }

    public static ASTCompletenessList createASTCompletenessList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTCompletenessList(strictlyOrdered);
    }

    protected ASTCompletenessList doCreateASTCompletenessList(boolean strictlyOrdered)
    {
        return new ASTCompletenessList(strictlyOrdered);
    }

    // ASTModifier

    public static ASTModifier createASTModifier()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTModifier();
    }

    protected ASTModifier doCreateASTModifier()
    {
        return new ASTModifier();
    }

    public static ASTModifier createASTModifier(boolean r_abstract,
                                                boolean derived,
                                                boolean r_final,
                                                boolean local,
                                                boolean r_private,
                                                boolean r_protected,
                                                boolean r_public,
                                                boolean readonly,
                                                boolean r_static)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        // All nine parameters are boolean, so swapping two arguments still compiles; callers must
        // follow the order r_abstract, derived, r_final, local, r_private, r_protected, r_public,
        // readonly, r_static.
        return factory.doCreateASTModifier(r_abstract, derived, r_final, local, r_private, r_protected, r_public, readonly,
                r_static);
    }

    protected ASTModifier doCreateASTModifier(boolean r_abstract,
                                              boolean derived,
                                              boolean r_final,
                                              boolean local,
                                              boolean r_private,
                                              boolean r_protected,
                                              boolean r_public,
                                              boolean readonly,
                                              boolean r_static)
    {
        return new ASTModifier(r_abstract, derived, r_final, local, r_private, r_protected, r_public, readonly, r_static);
    }

    public static ASTModifier createASTModifier(boolean r_abstract,
                                                boolean derived,
                                                boolean r_final,
                                                boolean local,
                                                boolean r_private,
                                                boolean r_protected,
                                                boolean r_public,
                                                boolean readonly,
                                                boolean r_static,
                                                ASTStereotype stereotype)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTModifier(r_abstract, derived, r_final, local, r_private, r_protected, r_public, readonly,
                r_static, stereotype);
    }

    protected ASTModifier doCreateASTModifier(boolean r_abstract,
                                              boolean derived,
                                              boolean r_final,
                                              boolean local,
                                              boolean r_private,
                                              boolean r_protected,
                                              boolean r_public,
                                              boolean readonly,
                                              boolean r_static,
                                              ASTStereotype stereotype)
    {
        // The caller's stereotype reference itself is handed on, not a deepClone of it; the nine
        // flags keep the same order as the overload without a stereotype.
        return new ASTModifier(r_abstract, derived, r_final, local, r_private, r_protected, r_public, readonly, r_static,
                stereotype);
    }

    // ASTModifierList

    public static ASTModifierList createASTModifierList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTModifierList();
    }

    protected ASTModifierList doCreateASTModifierList()
    {
        return new ASTModifierList();
    }

    public static ASTModifierList createASTModifierList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTModifierList(strictlyOrdered);
    }

    protected ASTModifierList doCreateASTModifierList(boolean strictlyOrdered)
    {
        return new ASTModifierList(strictlyOrdered);
    }

    // ASTInvariant
    
    public static ASTInvariant createASTInvariant()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTInvariant();
    }

    protected ASTInvariant doCreateASTInvariant()
    {
        // ASTInvariant has only this no-argument create path in the factory; unlike the other node
        // kinds, there is no overload that takes field values.
        return new ASTInvariant();
    }

    // ASTInvariantList
    
    public static ASTInvariantList createASTInvariantList()
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTInvariantList();
    }

    protected ASTInvariantList doCreateASTInvariantList()
    {
        return new ASTInvariantList();
    }

    public static ASTInvariantList createASTInvariantList(boolean strictlyOrdered)
    {
        if (factory == null) {
            factory = factoryInitializer.getFactory();
        }
        return factory.doCreateASTInvariantList(strictlyOrdered);
    }

    protected ASTInvariantList doCreateASTInvariantList(boolean strictlyOrdered)
    {
        // The last list variant follows the same pattern as the others: the flag is forwarded
        // unchanged to the ASTInvariantList constructor.
        return new ASTInvariantList(strictlyOrdered);
    }
}
