/*
 * Values view of a BuilderMap: size, lookups, iteration and removals read and write the map
 * directly. Adding throws, because a value alone gives no key for a new entry.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends BaseMutableCollection implements Collection, MutableCollectionMarker {
	private final BuilderMap backingMap;

	public MapValuesView(BuilderMap backing) {
		super();
		Intrinsics.g(backing, "backing");
		this.backingMap = backing;
	}

	@Override
	public int getSize() {
		return this.backingMap.size();
	}

	@Override
	public boolean contains(Object element) {
		return this.backingMap.containsValue(element);
	}

	@Override
	public boolean isEmpty() {
		return this.backingMap.isEmpty();
	}

	@Override
	public Iterator iterator() {
		return this.backingMap.valuesIterator();
	}

	@Override
	public boolean add(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection elements) {
		Intrinsics.g(elements, "elements");
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		// Clearing the view clears every entry of the backing map.
		this.backingMap.clear();
	}

	@Override
	public boolean remove(Object element) {
		return this.backingMap.removeValue(element);
	}

	@Override
	public boolean removeAll(Collection elements) {
		Intrinsics.g(elements, "elements");
		// ensureMutable runs before the base class's bulk removal starts, even when no element
		// would match.
		this.backingMap.ensureMutable();
		return super.removeAll(elements);
	}

	@Override
	public boolean retainAll(Collection elements) {
		Intrinsics.g(elements, "elements");
		this.backingMap.ensureMutable();
		return super.retainAll(elements);
	}
}
