/*
 * Returns other if it is an instance of kc, otherwise null.
 */
package unnamed

import kotlin.reflect.KClass

fun safeCast(kc: KClass<out Any>, other: Any?): Any? {
    return if (kc.isInstance(other)) {
        other
    } else {
        null
    }
}
