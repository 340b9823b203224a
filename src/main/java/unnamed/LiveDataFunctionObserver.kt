/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value to it; equality and
 * hashing follow the wrapped function, so two adapters around one function compare equal.
 */
package unnamed

import androidx.lifecycle.Observer

internal class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
