/*
 * Function0 wrapper whose invoke calls the wrapped action once.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class InvokeDelegate1(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() = action.invoke()
}
