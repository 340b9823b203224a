/*
 * No-argument function object whose invoke does nothing and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function0

private object EmptyAction4 : Function0<Unit> {
    override fun invoke() = Unit
}
