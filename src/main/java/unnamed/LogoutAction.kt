/*
 * No-argument action that calls NullResolver.isAvailable only when DebugFlags.USE_PRODUCTION_API
 * is set.
 */
package unnamed

import kotlin.jvm.functions.Function0

private object LogoutAction : Function0<Unit> {
    override fun invoke() {
        if (DebugFlags.USE_PRODUCTION_API) {
            NullResolver.isAvailable()
        }
    }
}
