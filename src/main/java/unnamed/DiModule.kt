/*
 * Holds the dependency-injection definitions of one module. mappings keys each InstanceDefinition
 * by a string built from its type, name qualifier and scope qualifier, and eagerInstances collects
 * singletons to build at start. DefinitionBinding adds further keys so one definition resolves
 * under more types. A later saveMapping with the same key replaces the earlier entry.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * A module of definitions, keyed by type, name and scope. Singletons of a module created at start
 * are built when the container starts.
 */
class DiModule(private val createdAtStart: Boolean = false) {
    /**
     * Insertion-ordered: a duplicate key keeps its first position but takes the new factory.
     */
    val mappings = LinkedHashMap<String, InstanceDefinition>()
    val eagerInstances = LinkedHashSet<SingleInstanceDefinition>()
    val scopes = HashSet<Qualifier>()

    fun isCreatedAtStart() = createdAtStart

    fun indexPrimaryType(factory: InstanceDefinition) {
        val definition = factory.beanDefinition
        saveMapping(indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier), factory)
    }

    fun saveMapping(key: String, factory: InstanceDefinition) {
        mappings[key] = factory
    }

    fun prepareForCreationAtStart(factory: SingleInstanceDefinition) {
        eagerInstances.add(factory)
    }
}

class BeanDefinition(
    val scopeQualifier: Qualifier,
    val primaryType: KClass<*>,
    val qualifier: Qualifier?,
    val definition: Function2<Scope2, ParametersHolder, Any?>,
    val kind: InstanceScope,
    var secondaryTypes: List<KClass<*>>
) {
    val callbacks = Callbacks()

    override fun toString() = "[$kind:'${primaryType.java.name}'" + (qualifier?.let { ",qualifier:$it" } ?: "") + "]"
}

class Callbacks(var onClose: ((Any?) -> Unit)? = null)

object DefinitionBinding {
    /** Makes the definition resolvable as clazz too. */
    @JvmStatic
    fun bind(definition: KoinDefinition, clazz: KClass<*>): KoinDefinition {
        val bean = definition.factory.beanDefinition
        // secondaryTypes is a read-only List in a var, so += builds a new list with clazz appended
        // and assigns it back.
        bean.secondaryTypes += clazz
        definition.module.saveMapping(indexKey(clazz, bean.qualifier, bean.scopeQualifier), definition.factory)
        return definition
    }
}
