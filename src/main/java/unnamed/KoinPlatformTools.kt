package unnamed

import java.util.concurrent.ConcurrentHashMap

object KoinPlatformTools {
    fun defaultLazyMode() = LazyThreadSafetyMode.SYNCHRONIZED

    fun <K, V> newMap(): MutableMap<K, V> = ConcurrentHashMap()
}
