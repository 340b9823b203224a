/*
 * Keeps elements in one Any? slot that grows from null to a single bare value, then to an
 * ArrayList from the second element on.
 */
package unnamed

import java.util.ArrayList

fun box(value: Any? = null): Any? = value

fun addToList(list: Any?, element: Any?): Any? {
    if (list == null) {
        return box(element)
    } else if (list is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val elements = list as ArrayList<Any?>
        elements.add(element)
        return box(elements)
    } else {
        // Capacity 4 holds the two starting elements plus two more adds.
        val newList = ArrayList<Any?>(4)
        newList.add(list)
        newList.add(element)
        return box(newList)
    }
}
