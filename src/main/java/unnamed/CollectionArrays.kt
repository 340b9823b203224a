/*
 * Copies a collection's elements into an array by walking its iterator instead of trusting its
 * reported size, so the result matches however many elements the iterator actually yields. The
 * one-argument form returns a fresh array, or the shared empty one when nothing comes out. The
 * two-argument form fills the caller's array when it is large enough, otherwise a new array of the
 * same component type, and null-terminates the caller's array when room is left over.
 */
package unnamed

object CollectionArrays {
    /**
     * Shared zero-length result, so every empty call returns this same instance.
     */
    private val EMPTY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection yields more elements than it reported: grow by half
                        var newSize = (next * 3 + 1) ushr 1
                        // Growth is (next * 3 + 1) ushr 1, e.g. next 10 gives 15; a result no
                        // larger than next means the multiplication overflowed, so the size is
                        // capped at 2147483645, or fails if the array already holds that many.
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // The iterator ran out early, so the array is trimmed to the count
                        // actually read, e.g. reported size 5 with 3 elements gives a 3-slot copy.
                        return result.copyOf(next)
                    }
                    i = next
                }
            }
        }
        return EMPTY
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        if (array == null) throw NullPointerException()
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // The collection yields more elements than it reported: grow by half
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // Only an array filled in place gets a null written after its last
                        // element; an allocated or grown array is trimmed instead.
                        if (result === array) {
                            array[next] = null
                            return array
                        }
                        return result.copyOf(next)
                    }
                    i = next
                }
            }
            // A nonzero reported size with an empty iterator is handled like an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }
}
