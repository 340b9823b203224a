/*
 * Array-backed binary min-heap of IndexedNode elements, compared through Comparable. Each node
 * records its slot and its owning heap, so it can be removed without a search. The size sits in a
 * volatile field written through an atomic field updater, so size and isEmpty can be read without
 * a lock. remove, poll and peekLocked synchronize on the heap, while add, removeAt and peek take
 * no lock, so concurrent callers of those must synchronize on the heap themselves. Every swap
 * rewrites both nodes' indexes, which keeps each stored index equal to the node's slot.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap {
    private static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
    private volatile int _size;
    /**
     * Stays null until the first add allocates it.
     */
    private IndexedNode[] heap;

    /**
     * Runs before the size is raised, so it checks whether a slot exists for the next element. The
     * array starts at 4 slots and doubles when full; adding a fifth node to a full 4-slot array
     * copies it into 8 slots.
     */
    private final IndexedNode[] grow() {
        IndexedNode[] indexedNodeArr = this.heap;
        if (indexedNodeArr == null) {
            indexedNodeArr = new IndexedNode[4];
            this.heap = indexedNodeArr;
        } else if (size() >= indexedNodeArr.length) {
            Object[] objectArrCopyOf = Arrays.copyOf(indexedNodeArr, size() * 2);
            Intrinsics.checkNotNullExpressionValue(objectArrCopyOf, "copyOf(this, newSize)");
            indexedNodeArr = (IndexedNode[]) objectArrCopyOf;
            this.heap = indexedNodeArr;
        }
        return indexedNodeArr;
    }

    private final void setSize(int size) {
        sizeUpdater.set(this, size);
    }

    /**
     * Moves the node at index down while it is greater than its smaller child. It stops when the
     * node has no child or is less than or equal to that child.
     */
    private final void siftDown(int index) {
        IndexedNode[] indexedNodeArr = this.heap;
        Intrinsics.checkNotNull(indexedNodeArr);
        while (true) {
            // Children of index sit at 2*index+1 and 2*index+2, so slot 1 has children 3 and 4.
            int i2 = index * 2;
            int child = i2 + 1;
            if (child >= size()) {
                return;
            }
            // The right child is taken only when strictly smaller, so ties go to the left child.
            if (i2 + 2 < size()) {
                Comparable comparable = (Comparable) indexedNodeArr[i2 + 2];
                IndexedNode indexedNode = indexedNodeArr[child];
                Intrinsics.checkNotNull(indexedNode);
                if (comparable.compareTo(indexedNode) < 0) {
                    child = i2 + 2;
                }
            }
            Comparable comparable2 = (Comparable) indexedNodeArr[index];
            IndexedNode indexedNode2 = indexedNodeArr[child];
            Intrinsics.checkNotNull(indexedNode2);
            // Stopping on equal keys avoids needless swaps.
            if (comparable2.compareTo(indexedNode2) <= 0) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    /**
     * Moves the node at index up while its parent is strictly greater, stopping at the root.
     */
    private final void siftUp(int index) {
        while (index > 0) {
            IndexedNode[] indexedNodeArr = this.heap;
            Intrinsics.checkNotNull(indexedNodeArr);
            // The parent of index is (index-1)/2, so slots 3 and 4 both have parent 1.
            int parent = (index - 1) / 2;
            Comparable comparable = (Comparable) indexedNodeArr[parent];
            IndexedNode indexedNode = indexedNodeArr[index];
            Intrinsics.checkNotNull(indexedNode);
            if (comparable.compareTo(indexedNode) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Both nodes must already be present; after the exchange each node's stored index is updated
     * to its new slot.
     */
    private final void swap(int firstIndex, int secondIndex) {
        IndexedNode[] indexedNodeArr = this.heap;
        Intrinsics.checkNotNull(indexedNodeArr);
        IndexedNode indexedNode = indexedNodeArr[secondIndex];
        Intrinsics.checkNotNull(indexedNode);
        IndexedNode indexedNode2 = indexedNodeArr[firstIndex];
        Intrinsics.checkNotNull(indexedNode2);
        indexedNodeArr[firstIndex] = indexedNode;
        indexedNodeArr[secondIndex] = indexedNode2;
        indexedNode.setIndex(firstIndex);
        indexedNode2.setIndex(secondIndex);
    }

    /**
     * Marking the owner first is what lets remove treat the node as present. The node goes into
     * the first free slot and then rises, so adding to a heap of size 3 places it at slot 3 and
     * compares it with slot 1.
     */
    public final void add(IndexedNode indexedNode) {
        indexedNode.setNode(this);
        IndexedNode[] indexedNodeArrGrow = grow();
        int index = size();
        setSize(index + 1);
        indexedNodeArrGrow[index] = indexedNode;
        indexedNode.setIndex(index);
        siftUp(index);
    }

    /**
     * Slot 0 holds the smallest node. The result is null before the first add, and also after the
     * heap empties, because removeAt clears each slot it vacates.
     */
    public final IndexedNode peek() {
        IndexedNode[] indexedNodeArr = this.heap;
        if (indexedNodeArr != null) {
            return indexedNodeArr[0];
        }
        return null;
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final IndexedNode peekLocked() {
        IndexedNode indexedNodePeek;
        synchronized (this) {
            indexedNodePeek = peek();
        }
        return indexedNodePeek;
    }

    /**
     * A node with no owner is treated as absent and yields false.
     */
    public final boolean remove(IndexedNode indexedNode) {
        synchronized (this) {
            if (indexedNode.getNode() == null) {
                return false;
            }
            removeAt(indexedNode.getIndex());
            return true;
        }
    }

    /**
     * The size is lowered first, so size() becomes the last occupied slot. The last node fills the
     * hole, then rises if smaller than its parent, otherwise sinks. For example, with size 5,
     * removeAt(1) swaps slots 1 and 4, re-sorts slot 1, and detaches the removed node now at slot
     * 4. When index is the last slot, no swap is needed.
     */
    public final IndexedNode removeAt(int index) {
        IndexedNode[] indexedNodeArr = this.heap;
        Intrinsics.checkNotNull(indexedNodeArr);
        setSize(size() - 1);
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            if (index > 0) {
                Comparable comparable = (Comparable) indexedNodeArr[index];
                IndexedNode indexedNode = indexedNodeArr[parent];
                Intrinsics.checkNotNull(indexedNode);
                if (comparable.compareTo(indexedNode) < 0) {
                    // After this swap the moved node sits at parent and keeps rising from there.
                    swap(index, parent);
                    siftUp(parent);
                } else {
                    siftDown(index);
                }
            } else {
                siftDown(index);
            }
        }
        IndexedNode indexedNode2 = indexedNodeArr[size()];
        Intrinsics.checkNotNull(indexedNode2);
        // A detached node has no owner and index -1, so a later remove of it returns false.
        indexedNode2.setNode(null);
        indexedNode2.setIndex(-1);
        indexedNodeArr[size()] = null;
        return indexedNode2;
    }

    public final IndexedNode poll() {
        IndexedNode indexedNodeRemoveAt;
        synchronized (this) {
            // On an empty heap this returns null instead of calling removeAt.
            indexedNodeRemoveAt = size() > 0 ? removeAt(0) : null;
        }
        return indexedNodeRemoveAt;
    }
}
