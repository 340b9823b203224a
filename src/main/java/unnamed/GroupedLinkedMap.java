/*
 * Pool-style structure that maps each key to a stack of values, with the groups kept around a
 * sentinel head. put appends a value to its key's group and adds new groups at the back. get pops
 * the newest value of the requested group. removeLast walks from the back, dropping empty groups,
 * until it finds a value to evict. Whenever an equal key is already mapped, or a group is dropped,
 * the PooledKey is released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps keys to lists of values and keeps the keys in a circular linked list:
 * get() moves a key to the front, removeLast() takes values from the back.
 */
class GroupedLinkedMap {
    /**
     * Sentinel whose prev and next point to itself when the map is empty; head.next is the most
     * recently requested group and head.prev the least recently requested.
     */
    private final LinkedEntry head = new LinkedEntry();
    private final Map keyToList = new HashMap();

    private void moveToFront(LinkedEntry entry) {
        // Unlinking a newly created entry does nothing, because its prev and next still point to
        // itself.
        unlink(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        linkNeighbors(entry);
    }

    private void addToBack(LinkedEntry entry) {
        unlink(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        linkNeighbors(entry);
    }

    private static void unlink(LinkedEntry entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    private static void linkNeighbors(LinkedEntry entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public Object get(PooledKey key) {
        // Lookup relies on PooledKey equality, so a separate but equal key instance finds the
        // existing group.
        LinkedEntry entry = (LinkedEntry) this.keyToList.get(key);
        if (entry == null) {
            // A get for a key never seen before still creates an empty group; removeLast later
            // discards it.
            entry = new LinkedEntry(key);
            this.keyToList.put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's duplicate is released; the entry
            // keeps its original key.
            key.release();
        }

        this.moveToFront(entry);
        // Returns null when the group has no values.
        return entry.removeLastValue();
    }

    public void put(PooledKey key, Object value) {
        LinkedEntry entry = (LinkedEntry) this.keyToList.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // Groups created by put go to the back, so a key reaches the front only when it is
            // requested with get.
            this.addToBack(entry);
            this.keyToList.put(key, entry);
        } else {
            key.release();
        }

        entry.add(value);
    }

    public Object removeLast() {
        LinkedEntry last = this.head.prev;

        while (true) {
            LinkedEntry current = last;
            LinkedEntry sentinel = this.head;
            if (Intrinsics.areEqual(current, sentinel)) {
                return null;
            }

            // The back group's newest value is evicted first.
            Object value = last.removeLastValue();
            if (value != null) {
                return value;
            }

            // An empty group is unlinked, removed from the map and its key released, and the walk
            // moves toward the front; if every group is empty the walk reaches the sentinel and
            // returns null.
            GroupedLinkedMap.unlink(last);
            this.keyToList.remove(last.key);
            ((PooledKey) last.key).release();
            last = last.prev;
        }
    }


    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("GroupedLinkedMap( ");
        boolean hasAtLeastOneItem = false;
        LinkedEntry result = this.head.next;

        while (true) {
            LinkedEntry current = result;
            LinkedEntry sentinel = this.head;
            if (Intrinsics.areEqual(current, sentinel)) {
                if (hasAtLeastOneItem) {
                    // Drops the trailing ", " after the last group; for groups a with 2 values and
                    // b with 0, the output is "GroupedLinkedMap( {a:2}, {b:0} )".
                    builder.delete(builder.length() - 2, builder.length());
                }

                builder.append(" )");
                String text = builder.toString();
                return text;
            }

            hasAtLeastOneItem = true;
            builder.append('{').append(result.key).append(':').append(result.size()).append("}, ");
            result = result.next;
        }
    }

    private static class LinkedEntry {
        LinkedEntry prev;
        LinkedEntry next;
        final Object key;
        private List values;

        LinkedEntry() {
            this(null);
        }

        public void add(Object value) {
            // The list is created only on the first add, so empty groups created by get hold no
            // list.
            if (this.values == null) {
                this.values = (List) (new ArrayList());
            }

            this.values.add(value);
        }

        /**
         * Values behave as a stack: the most recently added value is returned first.
         */
        public Object removeLastValue() {
            int size = this.size();
            return size > 0 ? this.values.remove(size - 1) : null;
        }

        public int size() {
            return this.values != null ? this.values.size() : 0;
        }

        LinkedEntry(Object key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }
    }

}
