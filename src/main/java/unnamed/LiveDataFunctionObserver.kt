package unnamed

import androidx.lifecycle.Observer

internal class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionDelegateHolder {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two wrappers around the same function compare equal. MediatorLiveData.addSource therefore
     * treats re-adding a source with such a wrapper as the same observer rather than a conflict.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Observer<*> && other is FunctionDelegateHolder && functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
