package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The view state of a presenter: it stands for its views, passes each call on to the attached ones
 * and replays the kept calls to a view when it attaches.
 */
public abstract class MvpPresenterBase {
    protected PresenterStore presenterStore = new PresenterStore();
    protected Set attachedViews = Collections.newSetFromMap(new WeakHashMap());

    public void attachView(EventTarget view) {
        if (attachedViews.add(view)) {
            presenterStore.reapply(view);
        }
    }

    public void detachView(EventTarget view) {
        attachedViews.remove(view);
    }
}
