/*
 * Declares operations over an array kind: its length, a tag, finding a value's index and creating
 * arrays.
 */
package unnamed;

interface ArrayTypeHelper {
    int getLength();

    String getTag();

    int indexOf(Object value);

    Object newArray(int length);
}
