/*
 * Carries positional arguments for a definition. parametersOf builds it from varargs, and
 * elementAt reads one back by index.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.error.NoParameterFoundException

/**
 * The values a caller hands to a definition, read by position.
 */
open class ParametersHolder(val values: List<Any?> = emptyList()) {
    /**
     * An index past the end throws NoParameterFoundException naming the index and the type. The
     * cast is unchecked, so a wrong type surfaces only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> elementAt(i: Int, clazz: KClass<*>): T =
        if (i < values.size) values[i] as T
        else throw NoParameterFoundException("Can't get injected parameter #$i from $this for type '${clazz.java.name}'")

    override fun toString() = "DefinitionParameters$values"
}

fun parametersOf(vararg parameters: Any?) = ParametersHolder(parameters.toList())
