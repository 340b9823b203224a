/*
 * Holds the container's runtime: a ScopeRegistry and an InstanceRegistry that both point back to
 * this Koin, plus a logger. loadModules removes duplicate modules, merges their definitions into
 * the InstanceRegistry under indexKey strings, and then loads the scopes. Eager singletons are
 * created only when asked. close shuts down the scopes before it clears the definitions.
 */
package unnamed

import android.util.Log
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionOverrideException

/**
 * The container's runtime: its scopes, the definitions of the loaded modules and its logger.
 */
class Koin {
    val scopeRegistry = ScopeRegistry(this)
    val instanceRegistry = InstanceRegistry(this)
    val logger = KoinLogger()

    fun loadModules(modules: List<DiModule>, allowOverride: Boolean = true, createEagerInstances: Boolean = false) {
        // toSet drops a module listed twice. Without it, loading with allowOverride false would
        // throw on the module's own second copy.
        val moduleSet = modules.toSet()
        instanceRegistry.loadModules(moduleSet, allowOverride)
        scopeRegistry.loadModules(moduleSet)
        if (createEagerInstances) createEagerInstances()
    }

    fun createEagerInstances() = instanceRegistry.createAllEagerInstances()

    fun close() {
        scopeRegistry.close()
        instanceRegistry.close()
    }

    companion object {
        // Bits 1 and 2 of mask take the defaults of allowOverride and createEagerInstances.
        @JvmStatic
        fun loadModulesWithDefaults(koin: Koin, modules: List<DiModule>, allowOverride: Boolean, createEagerInstances: Boolean, mask: Int, marker: Any?) {
            // Bit value 2 forces allowOverride to its default, true, and bit value 4 forces
            // createEagerInstances to its default, false. For example, mask 6 with (false, true)
            // loads with (true, false), while mask 0 passes both values through.
            koin.loadModules(modules, allowOverride || mask and 2 != 0, createEagerInstances && mask and 4 == 0)
        }
    }
}

/** Key of a definition: its type, its name (qualifier) and the scope it lives in. */
fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
    "${clazz.java.name}:${qualifier?.value.orEmpty()}:${scopeQualifier.value}"

/**
 * Maps each indexKey to one definition. Eager singletons collect across loads until
 * createAllEagerInstances builds them.
 */
class InstanceRegistry(private val koin: Koin) {
    private val instances = HashMap<String, InstanceDefinition>()
    private val eagerInstances = LinkedHashSet<SingleInstanceDefinition>()

    fun loadModules(modules: Set<DiModule>, allowOverride: Boolean) {
        modules.forEach { module ->
            module.mappings.forEach { (key, factory) ->
                if (!allowOverride && instances.containsKey(key)) throw DefinitionOverrideException("Already existing definition for $key")
                instances[key] = factory
            }
            eagerInstances.addAll(module.eagerInstances)
        }
    }

    /**
     * The key must match the stored one exactly: class name, qualifier value (empty when null) and
     * scope qualifier. A missing key gives null rather than an exception.
     */
    fun resolveInstance(qualifier: Qualifier?, clazz: KClass<*>, scopeQualifier: Qualifier, context: InstanceContext): Any? =
        instances[indexKey(clazz, qualifier, scopeQualifier)]?.createInstance(context)

    fun createAllEagerInstances() {
        // Eager singletons are built in the root scope, with a null third argument, in the order
        // the LinkedHashSet received them.
        val context = InstanceContext(koin, koin.scopeRegistry.rootScope, null)
        eagerInstances.forEach { it.createInstance(context) }
        // After clearing, a later call builds only the singletons of modules loaded since this
        // one.
        eagerInstances.clear()
    }

    /** Releases the instances kept for a scope other than the root one. */
    fun dropScopeInstances(scope: Scope2) {
        // Root scope instances are released only by close().
        if (scope.isRoot) return
        instances.values.filter { it.beanDefinition.scopeQualifier == scope.scopeQualifier }.forEach { it.release(scope) }
    }

    fun close() {
        instances.values.forEach { it.clear() }
        instances.clear()
    }
}

enum class Level { DEBUG, INFO, WARNING, ERROR, NONE }

class KoinLogger(var level: Level = Level.NONE) {
    /**
     * Levels compare by declaration order. A logger at DEBUG, INFO or WARNING answers true to
     * isAt(WARNING); at the default NONE, only isAt(NONE) is true.
     */
    fun isAt(lvl: Level): Boolean = level <= lvl

    fun display(msg: String) {
        Log.i("[Koin]", msg)
    }
}
