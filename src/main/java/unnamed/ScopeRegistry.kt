/*
 * Keeps the set of scope qualifiers declared by loaded modules and a map of live scopes, starting
 * with a root scope registered on construction. close shuts every scope and then empties both
 * collections. deleteScope drops a scope's instances from the Koin instance registry and removes
 * it from the map.
 */
package unnamed

class ScopeRegistry(private val _koin: Koin) {
    companion object {
        val rootScopeQualifier: Qualifier = qualifier("_root_")
    }

    private val scopeIds: HashSet<Qualifier> = HashSet()
    private val scopes: MutableMap<Qualifier, Scope2> = KoinPlatformTools.newMap()
    val rootScope: Scope2

    init {
        rootScope = Scope2(
            scopeQualifier = rootScopeQualifier,
            scopeId = "_root_",
            isRoot = true,
            koin = _koin
        )
        // The root scope sits in both collections, so close shuts it along with the other scopes.
        scopeIds.add(rootScope.scopeQualifier)
        scopes[rootScope.scopeQualifier] = rootScope
    }

    fun loadModules(modules: Set<DiModule>) {
        modules.forEach { module ->
            loadModuleDefinitions(module)
        }
    }

    private fun closeAllScopes() {
        // Iterate over a copy, closing a scope may change the map
        scopes.values.toList().forEach { scope ->
            scope.close()
        }
    }

    private fun loadModuleDefinitions(module: DiModule) {
        // Qualifiers already present, including the root's, are ignored by the HashSet.
        scopeIds.addAll(module.scopes)
    }

    fun close() {
        closeAllScopes()
        // The map is cleared only after every scope has been closed from the copied list.
        scopes.clear()
        scopeIds.clear()
    }

    fun deleteScope(scope: Scope2) {
        _koin.instanceRegistry.dropScopeInstances(scope)
        scopes.remove(scope.scopeQualifier)
    }
}
