package unnamed

import androidx.lifecycle.Observer

/** Observes one-time values: each value reaches the handler once, a value already taken never. */
class ObserverWrapper<T>(private val onValue: (T) -> Unit) : Observer<OnceValue<T>> {
    override fun onChanged(value: OnceValue<T>) {
        value.takeValue()?.let(onValue)
    }
}
