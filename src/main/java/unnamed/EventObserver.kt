package unnamed

import androidx.lifecycle.Observer

/** Observes one-time values: hands each OnceValue's content to the handler once, and skips it once taken. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<OnceValue<T>> {
    override fun onChanged(value: OnceValue<T>) {
        value.takeValue()?.let(onEvent)
    }
}
