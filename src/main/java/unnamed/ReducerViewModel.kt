/*
 * Base view model that keeps screen state of type S in a StateFlow and delivers one-off UI events
 * through a rendezvous channel. Subclasses supply createInitialState, replace state through reduce
 * and emit events through sendAction. The UI collects stateFlow and effectFlow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.KoinComponent
import unnamed.inject

abstract class ReducerViewModel<S> : ViewModel(), KoinComponent {
    protected val repository: AnalyticsTracker by inject()
    /**
     * builder runs on the caller's thread. Because the channel is rendezvous, each send suspends
     * in viewModelScope until a collector receives the event.
     */
    fun sendAction(builder: () -> UiEvent) {
        val events = builder()
        viewModelScope.launch {
            effects.send(events)
        }
    }

    fun reduce(reducer: S.() -> S) {
        mutableState.value = stateFlow.value.reducer()
    }

    abstract fun createInitialState(): S

    /**
     * lazy delays calling the abstract createInitialState until first use, so it does not run
     * during the base class constructor.
     */
    private val state by lazy { createInitialState() }
    private val mutableState by lazy { MutableStateFlow(state) }

    private val intents = MutableSharedFlow<UiEvent>()
    private val effects = Channel<UiEvent>(Channel.RENDEZVOUS)

    val stateFlow: StateFlow<S>
        get() = mutableState
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val effectFlow = effects.receiveAsFlow()
}
