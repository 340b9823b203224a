/*
 * Set whose elements are the keys of a MapBacking, with each query and single-element change
 * delegated to that backing. toImmutable marks the backing read-only and returns this set, or one
 * shared empty instance when the size is 0. The bulk mutators call checkIsMutable before running
 * the inherited element loop.
 */
package unnamed

import java.io.Serializable

internal class ImmutableSetWrapper<E> internal constructor(
		private val backing: MapBacking<E>
) : AbstractSizedSet<E>(), Serializable {

	constructor() : this(MapBacking())
	constructor(initialCapacity: Int) : this(MapBacking(initialCapacity))

	override val size: Int
		get() = backing.size

	@Suppress("UNCHECKED_CAST")
	fun toImmutable(): Set<E> {
		backing.setReadOnly()
		// Every empty result is replaced by the shared EMPTY instance, so empty sets share one
		// object.
		return if (size > 0) this else EMPTY as Set<E>
	}

	override fun add(o: E) = backing.addKey(o) >= 0

	override fun addAll(elements: Collection<E>): Boolean {
		// The check runs up front, so a read-only set still rejects the call when elements is
		// empty and the inherited loop would never reach add.
		backing.checkIsMutable()
		return super.addAll(elements)
	}

	override fun clear() {
		backing.clear()
	}

	override fun remove(o: E) = backing.removeKey(o) >= 0

	override fun contains(o: E) = backing.containsKey(o)
	override fun isEmpty() = backing.isEmpty()

	override fun iterator(): MutableIterator<E> = backing.keysIterator()

	override fun removeAll(elements: Collection<E>): Boolean {
		backing.checkIsMutable()
		return super.removeAll(elements)
	}

	override fun retainAll(elements: Collection<E>): Boolean {
		backing.checkIsMutable()
		return super.retainAll(elements)
	}

	private companion object {
		private val EMPTY = ImmutableSetWrapper<Any?>(MapBacking.empty())
	}
}
