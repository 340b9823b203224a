/*
 * Contract for something that reports whether it is ready and creates a ResultHandler request tied
 * to an EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public interface ResultProvider {
    public boolean isReady();

    public ResultHandler createRequest(EventBus eventBus);
}
