/*
 * Resolves a UserSessionStorage on each call by passing the stored qualifier and parameters
 * provider to the receiver's scope; either may be null.
 */
package unnamed

import android.content.ComponentCallbacks

import tr.com.sysabex.data.UserSessionStorage

class SessionStorageResolver(
    private val receiver: ComponentCallbacks,
    private val qualifier: kv0?,
    private val parameters: (() -> Any?)?
) : kotlin.jvm.functions.Function0<UserSessionStorage> {
    override fun invoke(): UserSessionStorage {
        return receiver.getScope().e(UserSessionStorage::class, qualifier, parameters)
    }
}
