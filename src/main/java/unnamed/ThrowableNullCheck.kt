/*
 * Function object that accepts a Throwable, ignores it and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function1

private object ThrowableNullCheck : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) = Unit
}
