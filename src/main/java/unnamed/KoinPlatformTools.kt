package unnamed

import java.util.concurrent.ConcurrentHashMap

object KoinPlatformTools {
    fun defaultLazyMode() = LazyThreadSafetyMode.SYNCHRONIZED

    fun <K, V> newMap(): MutableMap<K, V> = ConcurrentHashMap()

    /** Runs block while holding the lock of the given object. */
    fun <R> runSynchronized(lock: Any, block: () -> R): R = synchronized(lock) { block() }
}
