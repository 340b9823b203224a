/*
 * Function object that accepts an Int, ignores it and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function1

private object EmptyIntAction : Function1<Int, Unit> {
    override fun invoke(p1: Int) = Unit
}
