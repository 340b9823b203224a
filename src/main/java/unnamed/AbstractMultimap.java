/*
 * Skeleton for a multimap in which most queries go through the map from asMap(), which maps each
 * key to its collection of values. Subclasses supply that map, the key set, the entry and value
 * collections and their iterators through the create and iterator hooks. The getters build each
 * view on first use and keep it in a field. The inner ValuesView and EntriesView classes read
 * through the enclosing multimap, so a change made through either side shows in the other.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class AbstractMultimap implements Multimap {
    /**
     * Each view is kept after it is first created. transient leaves the views out of any
     * serialized form, and a null field just means the view is built again on the next access.
     */
    private transient Map<Object, Collection<Object>> asMap;
    private transient Collection<Map.Entry<Object, Object>> entries;
    private transient Set<Object> keySet;
    private transient Multiset keys;
    private transient Collection<Object> values;

    @Override
    public boolean containsEntry(Object k, Object v) {
        // A key with no entry gives null from asMap, so containsEntry returns false without
        // touching any collection.
        Collection values = (Collection) asMap().get(k);
        return values != null && values.contains(v);
    }

    @Override
    public Map asMap() {
        Map map = this.asMap;
        if (map == null) {
            Map map2 = createAsMap();
            this.asMap = map2;
            return map2;
        }
        return map;
    }

    /**
     * Scans the collection of each key in turn and stops at the first one that contains v, so the
     * cost grows with the total number of values.
     */
    public boolean containsValue(Object v) {
        Iterator it = asMap().values().iterator();
        while (it.hasNext()) {
            if (((Collection) it.next()).contains(v)) {
                return true;
            }
        }
        return false;
    }

    abstract Map createAsMap();

    abstract Collection createEntries();

    abstract Set createKeySet();

    abstract Collection createValues();

    abstract Iterator entryIterator();

    @Override
    public Collection entries() {
        Collection collection = this.entries;
        if (collection == null) {
            Collection createEntries = createEntries();
            this.entries = createEntries;
            return createEntries;
        }
        return collection;
    }

    @Override
    public boolean equals(Object obj) {
        return MultimapsHelper.equalsImpl(this, obj);
    }

    public Set keySet() {
        Set set = this.keySet;
        if (set == null) {
            Set createKeySet = createKeySet();
            this.keySet = createKeySet;
            return createKeySet;
        }
        return set;
    }

    @Override
    public int hashCode() {
        // The hash comes from the key-to-collection map, so two multimaps whose asMap views are
        // equal get the same hash.
        return asMap().hashCode();
    }

    /**
     * An empty Collection returns false before get(k) is called, and a plain Iterable checks
     * hasNext first for the same purpose. Example: values = [] gives false, while values = [a]
     * goes through get(k).addAll and returns addAll's result.
     */
    public boolean putAllValues(Object k, Iterable values) {
        Checks2.checkNotNull(values);
        if (values instanceof Collection) {
            Collection collection = (Collection) values;
            return !collection.isEmpty() && get(k).addAll(collection);
        }
        Iterator it = values.iterator();
        return it.hasNext() && IteratorUtils.addAll(get(k), it);
    }

    @Override // unnamed.Multimap
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean remove(Object k, Object v) {
        // Collection.remove drops a single occurrence of v from that key's collection; a key that
        // is absent gives false.
        Collection collection = (Collection) asMap().get(k);
        return collection != null && collection.remove(v);
    }

    @Override
    public String toString() {
        return asMap().toString();
    }

    @Override
    public Collection values() {
        Collection collection = this.values;
        if (collection == null) {
            Collection createValues = createValues();
            this.values = createValues;
            return createValues;
        }
        return collection;
    }

    abstract Iterator valueIterator();

    /**
     * Live values view: clear empties the whole multimap, contains scans every key's collection,
     * and size is the multimap's size() rather than a separate count.
     */
    class ValuesView extends AbstractCollection {
        @Override // java.util.AbstractCollection, java.util.Collection
        public void clear() {
            AbstractMultimap.this.clear();
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public boolean contains(Object obj) {
            return AbstractMultimap.this.containsValue(obj);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
        public Iterator iterator() {
            return AbstractMultimap.this.valueIterator();
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public int size() {
            return AbstractMultimap.this.size();
        }
    }

    /**
     * Entries view that also implements Set, taking equals and hashCode from SetUtils instead of
     * the identity-based ones AbstractCollection inherits from Object.
     */
    class EntrySetView extends EntriesView implements Set {
        EntrySetView() {
            super();
        }

        @Override // java.util.Set, java.util.Collection
        public boolean equals(Object obj) {
            return SetUtils.equalsImpl(this, obj);
        }

        @Override // java.util.Set, java.util.Collection
        public int hashCode() {
            return SetUtils.hashCodeImpl(this);
        }
    }

    /**
     * Base entries view: hands the enclosing multimap to MultimapsHelper.Entries through
     * multimap() and iterates with entryIterator().
     */
    class EntriesView extends MultimapsHelper.Entries {
        EntriesView() {
        }

        @Override // unnamed.MultimapsHelper.Entries
        Multimap multimap() {
            return AbstractMultimap.this;
        }

        @Override // java.lang.Iterable, java.util.Collection
        public Iterator iterator() {
            return AbstractMultimap.this.entryIterator();
        }
    }
}
