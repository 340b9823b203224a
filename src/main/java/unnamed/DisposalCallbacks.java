/*
 * Three hooks that each receive the Disposable being cancelled, disposed or aborted and return a
 * boolean to the caller.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposalCallbacks {
    boolean onCancelRequested( Disposable disposable );

    boolean onDisposeRequested( Disposable disposable );

    boolean onAbortRequested( Disposable disposable );
}
