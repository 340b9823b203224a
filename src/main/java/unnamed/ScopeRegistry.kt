package unnamed

class ScopeRegistry(private val _koin: Koin) {
    companion object {
        val rootScopeQualifier: Qualifier = qualifier("_root_")
    }

    private val scopeIds: HashSet<Qualifier> = HashSet()
    private val scopes: MutableMap<Qualifier, Scope> = PlatformTools.newMap()
    val rootScope: Scope

    /**
     * The root scope is registered at construction, before any module is loaded.
     */
    init {
        rootScope = Scope(
            qualifier = rootScopeQualifier,
            scopeId = "_root_",
            isRoot = true,
            _koin = _koin
        )
        scopeIds.add(rootScope.h())
        scopes[rootScope.f()] = rootScope
    }

    fun loadModules(modules: Set<DiModule>) {
        modules.forEach { module ->
            loadModuleDefinitions(module)
        }
    }

    private fun closeAllScopes() {
        // Iterate over a copy, closing a scope may change the map
        scopes.values.toList().forEach { scope ->
            scope.c()
        }
    }

    private fun loadModuleDefinitions(module: DiModule) {
        scopeIds.addAll(module.d())
    }

    fun close() {
        // Scopes are closed while they are still registered, then both collections are emptied.
        closeAllScopes()
        scopes.clear()
        scopeIds.clear()
    }

    fun deleteScope(scope: Scope) {
        _koin.c().e(scope)
        scopes.remove(scope.f())
    }
}
