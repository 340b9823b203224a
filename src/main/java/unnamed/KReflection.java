package unnamed;

import kotlin.reflect.KClass;

/**
 * Every call forwards to one factory, chosen once when the class loads.
 */
public abstract class KReflection {
    private static final ReflectionImpl factory;
    private static final KClass[] emptyKClasses;

    public static Callback getFunction(FunctionRef functionImpl) {
        return factory.getFunction(functionImpl);
    }

    public static KClass createKotlinClass(Class jClass) {
        return factory.createKotlinClass(jClass);
    }

    public static F00 getPackage(Class jClass) {
        return factory.getPackage(jClass, "");
    }

    public static MutableProperty getMutableProperty0(PropertyReferenceAdapter p) {
        return factory.getMutableProperty0(p);
    }

    public static MutableProperty1 getMutableProperty1(MutablePropertyRef1 p) {
        return factory.getMutableProperty1(p);
    }

    public static kotlin.reflect.a getProperty0(PropertyRef0 p) {
        return factory.getProperty0(p);
    }

    public static kotlin.reflect.b getProperty1(PropertyReferenceBase p) {
        return factory.getProperty1(p);
    }

    public static kotlin.reflect.c getProperty2(PropertyRef2 p) {
        return factory.getProperty2(p);
    }

    public static String renderType(ArityFunction functionImpl) {
        return factory.renderType(functionImpl);
    }

    public static String renderLambdaToString(LambdaBase lambda) {
        return factory.renderLambdaToString(lambda);
    }

    static {
        ReflectionImpl impl = null;
        try {
            // Loaded by name so the full reflection implementation can be absent. newInstance
            // needs an accessible no-argument constructor.
            impl = (ReflectionImpl) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used
        }
        // If the lookup, cast or instantiation fails, the base ReflectionImpl is used, so factory
        // is never null.
        factory = impl != null ? impl : new ReflectionImpl();
        emptyKClasses = new KClass[0];
    }
}
