/*
 * Interface for an element that holds an IndexedHeap reference and an integer index, each with a
 * getter and setter.
 */
package unnamed;

public interface IndexedNode {
    IndexedHeap getNode();

    void setNode(IndexedHeap indexedHeap);

    int getIndex();

    void setIndex(int i);
}
