/*
 * Built from a context, an enabled flag that defaults to true, and a retention period that
 * defaults to ONE_WEEK.
 */
package unnamed

import android.content.Context

class RetentionConfig(
    context: Context,
    private var enabled: Boolean = true,
    retentionPeriod: LinkExpiration = LinkExpiration.ONE_WEEK
) {
    fun handleEvent(event: Any?, params: Any?) {
    }
}
