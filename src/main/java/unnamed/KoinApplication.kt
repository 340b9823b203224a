package unnamed

import org.koin.core.error.KoinApplicationAlreadyStartedException

/**
 * Sets up one container: its modules are loaded here, its singletons created at start by complete().
 */
class KoinApplication private constructor() {
    val koin = Koin()

    fun modules(modules: List<DiModule>): KoinApplication {
        koin.loadModules(modules)
        return this
    }

    fun modules(vararg modules: DiModule): KoinApplication = modules(modules.toList())

    fun complete() {
        koin.createEagerInstances()
    }

    companion object {
        fun create() = KoinApplication()
    }
}

interface KoinContextHolder {
    @Throws(KoinApplicationAlreadyStartedException::class)
    fun startKoin(appDeclaration: Function1<KoinApplication, Unit>): KoinApplication
    fun get(): Koin
    fun stop()
}

/** A class that takes its dependencies from the running container. */
interface KoinComponent {
    fun getKoin(): Koin = GlobalKoinContext.INSTANCE.get()
}
