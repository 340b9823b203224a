/*
 * Builds a LifecycleObserver2 from a Context and a receiver callback.
 */
package unnamed;

import android.content.Context;

public interface EngineFactory {
   LifecycleObserver2 create(Context context, LifecycleObserver2.ReceiverCallback receiverCallback);
}
