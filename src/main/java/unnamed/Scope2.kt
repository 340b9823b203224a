package unnamed

import kotlin.reflect.KClass
import org.koin.core.error.ClosedScopeException
import org.koin.core.error.NoDefinitionFoundException

/**
 * A scope of the container. Definitions are looked up by type and name in this scope.
 */
class Scope2(val scopeQualifier: Qualifier, val scopeId: String, val isRoot: Boolean = false, val koin: Koin) {
    private var closed = false

    @JvmOverloads
    fun get(clazz: KClass<*>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): Any =
        getOrNull(clazz, qualifier, parameters)
            ?: throw NoDefinitionFoundException("No definition found for type '${clazz.java.name}'" + (qualifier?.let { " and qualifier '${it.value}'" } ?: ""))

    @JvmOverloads
    fun getOrNull(clazz: KClass<*>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): Any? {
        if (closed) throw ClosedScopeException("Scope '$scopeId' is closed")
        return koin.instanceRegistry.resolveInstance(qualifier, clazz, scopeQualifier, InstanceContext(koin, this, parameters?.invoke()))
    }

    fun close() {
        closed = true
        koin.scopeRegistry.deleteScope(this)
    }
}

class InstanceContext(val koin: Koin, val scope: Scope2, val parameters: ParametersHolder?)
