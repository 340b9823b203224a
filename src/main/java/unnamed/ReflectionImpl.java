package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference2;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KProperty2;

/** The factory behind KReflection: Kotlin's ReflectionFactory under the names KReflection calls. */
public class ReflectionImpl extends ReflectionFactory {
    public KFunction getFunction(FunctionReference f) {
        return function(f);
    }

    public KDeclarationContainer getPackage(Class jClass, String moduleName) {
        return getOrCreateKotlinPackage(jClass, moduleName);
    }

    public KMutableProperty0 getMutableProperty0(MutablePropertyReference0 p) {
        return mutableProperty0(p);
    }

    public KMutableProperty1 getMutableProperty1(MutablePropertyReference1 p) {
        return mutableProperty1(p);
    }

    public KProperty0 getProperty0(PropertyReference0 p) {
        return property0(p);
    }

    public KProperty1 getProperty1(PropertyReference1 p) {
        return property1(p);
    }

    public KProperty2 getProperty2(PropertyReference2 p) {
        return property2(p);
    }

    public String renderType(FunctionBase f) {
        return renderLambdaToString(f);
    }
}
