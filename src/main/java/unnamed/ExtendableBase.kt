/*
 * Sealed root whose subclasses each return a variant of the same sealed type.
 */
package unnamed

sealed class ExtendableBase : MainDispatcher(), ExtendableBaseSelf {
    abstract fun variant(): ExtendableBase
}
