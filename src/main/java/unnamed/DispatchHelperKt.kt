package unnamed

/**
 * Mode 4 always resumes in place. Other modes go through the dispatcher only when the delegate is
 * a DispatchedContinuation and its cancellable flag matches the task's resume mode.
 */
public fun DispatchedTask<*>.dispatch(mode: Int) {
    val delegate = delegate
    val undispatched = mode == 4
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        delegate.dispatcher.run {
            val context = delegate.context
            if (isDispatchNeeded(context)) {
                dispatch(context, this@dispatch)
            } else {
                // Dispatch is not needed: run the task in the unconfined event loop
                resumeUnconfined()
            }
        }
    } else {
        // Undispatched mode, a delegate that is not a DispatchedContinuation
        // or a different cancellable mode: resume the delegate directly
        resume(delegate, undispatched)
    }
}

/**
 * Modes 1 and 2 count as cancellable. Mode 2 is also the only reusable mode.
 */
internal val Int.isCancellableMode get() = this == 1 || this == 2

internal val Int.isReusableMode get() = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once and turned into a success or failure Result before any resume.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        val context = continuation.context
        // The continuation's thread context elements are installed for the resume. The finally
        // block restores them even if resumeWith throws.
        val oldValue = updateThreadContext(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // If an undispatched completion exists, the restore happens here only when
            // clearThreadContext returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active it is ok to dispatch the continuation to it
        //设置调度任务分发进了队列里
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise, enter unconfined loop
        resumeUnconfinedLoop(eventLoop)
    }
}

// Resumes this task and then drains the unconfined event queue
private inline fun DispatchedTask<*>.resumeUnconfinedLoop(eventLoop: EventLoop) {
    // Raising the unconfined use count marks the loop active, so nested resumes are queued instead
    // of recursing.
    eventLoop.incrementUseCount(unconfined = true)
    try {
        val delegate = delegate
        resume(delegate, undispatched = true)
        while (true) {
            if (!eventLoop.processUnconfinedEvent()) break
        }
    } catch (e: Throwable) {
        // A throwable from the resume or any queued event is reported here. The use count is still
        // decremented.
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}
