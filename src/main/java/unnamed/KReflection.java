/*
 * Static entry point for Kotlin reflection objects. Every method forwards to one factory that is
 * chosen once in the static initializer. If kotlin-reflect's ReflectionFactoryImpl can be loaded
 * and cast, it serves all calls; otherwise a plain ReflectionImpl is used. mutableProperty1 and
 * getMutableProperty are aliases that route through getMutableProperty1, and property1 routes
 * through getProperty1.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KProperty2;

public abstract class KReflection {
    /**
     * Assigned exactly once during class initialization and shared by every call; the
     * initializer's fallback guarantees it is never null.
     */
    private static final ReflectionImpl factory;
    private static final KClass[] emptyKClasses;

    public static KFunction getFunction(FunctionReference functionImpl) {
        return factory.getFunction(functionImpl);
    }

    public static KClass createKotlinClass(Class jClass) {
        // Hands the request to createKotlinClass on the factory, whereas getKotlinClass below
        // calls its getOrCreateKotlinClass.
        return factory.createKotlinClass(jClass);
    }

    public static KClass getKotlinClass(Class jClass) {
        return factory.getOrCreateKotlinClass(jClass);
    }

    public static KMutableProperty1 mutableProperty1(MutablePropertyReference1 p) {
        // Same result as getMutableProperty and getMutableProperty1; all three end in the
        // factory's getMutableProperty1.
        return getMutableProperty1(p);
    }

    public static KMutableProperty1 getMutableProperty(MutablePropertyReference1 p) {
        return getMutableProperty1(p);
    }

    public static KProperty1 property1(PropertyReference1 p) {
        return getProperty1(p);
    }

    public static KDeclarationContainer getPackage(Class jClass) {
        return factory.getPackage(jClass, "");
    }

    public static KMutableProperty0 getMutableProperty0(MutablePropertyReference0 p) {
        return factory.getMutableProperty0(p);
    }

    public static KMutableProperty1 getMutableProperty1(MutablePropertyReference1 p) {
        return factory.getMutableProperty1(p);
    }

    public static KProperty0 getProperty0(PropertyReference0 p) {
        return factory.getProperty0(p);
    }

    public static KProperty1 getProperty1(PropertyReference1 p) {
        return factory.getProperty1(p);
    }

    public static KProperty2 getProperty2(PropertyReference2 p) {
        return factory.getProperty2(p);
    }

    public static String renderType(FunctionBase functionImpl) {
        return factory.renderType(functionImpl);
    }

    public static String renderLambdaToString(Lambda lambda) {
        return factory.renderLambdaToString(lambda);
    }

    static {
        ReflectionImpl impl = null;
        // Only the four listed exceptions trigger the fallback. Errors such as
        // ExceptionInInitializerError or LinkageError from loading the class propagate and fail
        // initialization of this class.
        try {
            // The class is looked up by name so this code still works without the full reflection
            // library; newInstance calls its public no-argument constructor.
            impl = (ReflectionImpl) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used
        }
        // A failed lookup or a failed cast leaves impl null, which selects the basic
        // ReflectionImpl.
        factory = impl != null ? impl : new ReflectionImpl();
        emptyKClasses = new KClass[0];
    }
}
