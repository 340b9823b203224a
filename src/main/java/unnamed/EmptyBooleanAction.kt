/*
 * Function object that accepts a Boolean, ignores it and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function1

private object EmptyBooleanAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = Unit
}
