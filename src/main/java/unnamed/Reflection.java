package unnamed;

import java.lang.reflect.Type;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty1;

/** Kotlin's class and property references, made by kotlin.jvm.internal.Reflection. */
public class Reflection {
    protected Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass b(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }

    public static KClass createKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.createKotlinClass(javaClass);
    }

    /** The package (file facade) a top-level callable belongs to. */
    public static KDeclarationContainer c(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(javaClass);
    }

    /** A lambda's text: its function interface, such as "Function1<String, Unit>". */
    public static String i(Object lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }

    public static KMutableProperty1 mutableProperty1(kotlin.jvm.internal.MutablePropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.mutableProperty1(reference);
    }

    public static KMutableProperty1 e(kotlin.jvm.internal.MutablePropertyReference1 reference) {
        return mutableProperty1(reference);
    }
}
