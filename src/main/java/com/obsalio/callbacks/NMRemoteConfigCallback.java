/*
 * Bridges a coroutine that yields a map of remote config entries to two abstract callbacks that
 * subclasses implement. getContext chooses the dispatcher the coroutine resumes on, and resumeWith
 * sends the result to one handler or the other.
 */
package com.obsalio.callbacks;

import com.obsalio.RemoteConfigEntry;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import unnamed.ResultWrapper;
import unnamed.SchedulerProvider;

public abstract class NMRemoteConfigCallback implements Continuation<HashMap<String, RemoteConfigEntry>> {

    public abstract void onRemoteConfigError(String error);

    public abstract void onRemoteConfigFetched(HashMap<String, RemoteConfigEntry> remoteConfig);

    @Override
    public CoroutineContext getContext() {
        return SchedulerProvider.getDispatcherType();
    }

    @Override
    public void resumeWith(Object o) {
        // A successful result passes the map on to onRemoteConfigFetched. Any other result sends
        // the exception's string form to onRemoteConfigError.
        if (ResultWrapper.isSuccess(o)) {
            onRemoteConfigFetched((HashMap<String, RemoteConfigEntry>) (ResultWrapper.isFailure(o) ? null : o));
        } else {
            onRemoteConfigError(String.valueOf(ResultWrapper.exceptionOrNull(o)));
        }
    }
}
