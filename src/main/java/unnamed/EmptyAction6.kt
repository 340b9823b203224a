/*
 * No-argument function object whose invoke does nothing and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function0

private object EmptyAction6 : Function0<Unit> {
    override fun invoke() = Unit
}
