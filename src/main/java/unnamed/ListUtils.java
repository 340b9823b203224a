/*
 * Static helpers that give List-style equality and index search for any List, plus factories for
 * new ArrayLists. They use indexed access when a list implements RandomAccess and iteration
 * otherwise. Elements are compared with equals, and null matches only null.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Contains utility methods for manipulating various `List` instances.
 */
public abstract class ListUtils {

    /**
     * Unchecked cast: an Iterable that is not a List throws ClassCastException.
     */
    static List castToList(Iterable unknownList){
        return (List) unknownList;
    }

    /** Implements equality as per {@link List#equals}. */
    static boolean equalsList(List a, Object b) {
        // Throws NullPointerException when a is null, and returns true for the same object without
        // comparing elements.
        if (b == Preconditions.checkNotNull(a)) {
            return true;
        }
        if (!(b instanceof List)) {
            return false;
        }
        List<?> bList = (List<?>) b;
        int size = a.size();
        // Lists of different sizes return false before any element is read.
        if (size != bList.size()) {
            return false;
        }
        // Indexed reads are used only when both lists support fast random access. Otherwise
        // Iterators.elementsEqual walks both lists, so an ArrayList [1, 2] compared with a
        // LinkedList [1, 2] takes that path and returns true.
        if (a instanceof RandomAccess && bList instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(a.get(i), bList.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return Iterators.elementsEqual(a.iterator(), bList.iterator());
        }
    }

    static int indexOfList(List objects, Object b) {
        if (objects instanceof RandomAccess){
            return indexOfSequential(objects, b);
        }
        ListIterator listIterator = objects.listIterator();
        while (listIterator.hasNext()){
            if (Objects.equal(b,listIterator.next())){
                // next() has just returned the match, so previousIndex() is its position:
                // searching [x, y] for y returns 1.
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    private static int indexOfSequential(List objects, Object b) {
        int size = objects.size();
        // null is handled apart so equals is never called on null.
        if (b == null){
            for (int i = 0; i < size;  i++){
                if (objects.get(i) == null){
                    return i;
                }
            }
        } else {

            for (int i = 0; i < size;  i++){
                if (b.equals(objects.get(i)) ){
                    return i;
                }
            }

        }
        return -1;
    }

    static int lastIndexOfList(List objects, Object b) {
        if (objects instanceof RandomAccess){
            return lastIndexOfSequential(objects, b);
        }
        // Starts past the last element so that previous() walks from the end.
        ListIterator listIterator = objects.listIterator(objects.size());
        while (listIterator.hasPrevious()){
            if (Objects.equal(b,listIterator.previous())){
                // After previous() returns the match, nextIndex() is its position: searching [a,
                // b, a] for a hits index 2 on the first step and returns 2.
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    private static int lastIndexOfSequential(List objects, Object b) {
        if (b == null){
            // Scans from size-1 down to 0; an empty list returns -1.
            for (int i = objects.size() - 1; i >=0;  i--){
                if (objects.get(i) == null){
                    return i;
                }
            }
        } else {

            for (int i = objects.size() - 1; i >=0;  i--){
                if (b.equals(objects.get(i)) ){
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Creates a <i>mutable</i>, empty {@code ArrayList} instance.
     *
     * @return a new, empty {@code ArrayList}
     */
    public static ArrayList newArrayList() {
        return new ArrayList<>();
    }

    /**
     * Creates a <i>mutable</i> {@code ArrayList} instance containing the
     * elements of the given iterator.
     *
     * @return a new, mutable {@code ArrayList} containing the elements, in
     *     order
     */
    public static ArrayList newArrayListFrom(Iterator iterator) {
        ArrayList list = newArrayList();
        // Copies the iterator's remaining elements in order and leaves the iterator exhausted.
        Iterators.addAll(list, iterator);
        return list;
    }



}
