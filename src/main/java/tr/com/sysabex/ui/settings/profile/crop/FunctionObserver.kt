/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers around the same function compare equal, and this holds against any
 * Observer that is also a FunctionAdapter.
 */
package tr.com.sysabex.ui.settings.profile.crop

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
