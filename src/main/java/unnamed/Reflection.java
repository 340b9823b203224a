package unnamed;

import kotlin.reflect.KClass;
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

    public static KMutableProperty1 mutableProperty1(kotlin.jvm.internal.MutablePropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.mutableProperty1(reference);
    }

    public static KMutableProperty1 e(kotlin.jvm.internal.MutablePropertyReference1 reference) {
        return mutableProperty1(reference);
    }
}
