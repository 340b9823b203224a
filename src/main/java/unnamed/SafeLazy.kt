/*
 * Lazy value whose initializer may run on several threads at once. The first result stored by
 * compare-and-set wins, and every caller then returns that stored value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

private class SafeLazy<out T>(
    initializer: () -> T
) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // Named "b" because UPDATER looks this field up by that name.
    @Volatile
    private var b: Any? = UninitializedValue
    private val lock: Any = UninitializedValue

    companion object {
        private val UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                SafeLazy::class.java,
                Any::class.java,
                "b"
            )
    }

    override val value: T
        get() {
            if (b !== UninitializedValue) {
                return b as T
            }

            // A null initializer means another thread already stored its value, so b is returned
            // directly.
            val initializerCopy = initializer ?: return b as T
            val newValue = initializerCopy()
            // If another thread stored first, the compare-and-set fails, this thread's result is
            // dropped and the stored value is returned.
            if (UPDATER.compareAndSet(this, UninitializedValue, newValue)) {
                initializer = null
                return newValue
            }

            return b as T
        }

    override fun isInitialized() = b !== UninitializedValue
    /**
     * The not-initialized check comes first, so toString never triggers the initializer.
     */
    override fun toString() =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
