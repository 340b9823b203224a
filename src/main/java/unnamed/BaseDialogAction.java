/*
 * Tracks which views are attached and hands each newly attached view the states saved for it.
 * attachView acts only on a view's first add: it delivers that view's saved states, or an empty
 * set, through deliverViewState and then discards them. saveViewState drops the view from both
 * sets and stores a snapshot of presenterStore.getStates() for the next attach. detachView only
 * discards saved states. Every collection is keyed weakly, so a view the rest of the program no
 * longer references can be collected without being removed here.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BaseDialogAction {
    protected PresenterStore presenterStore;
    protected Set attachedViews;
    protected Set pendingViews;
    protected Map viewStates;

    public BaseDialogAction() {
        presenterStore = new PresenterStore();
        attachedViews = Collections.newSetFromMap(new WeakHashMap());
        pendingViews = Collections.newSetFromMap(new WeakHashMap());
        viewStates = new WeakHashMap();
    }

    public void attachView(EventTarget mvpView) {
        if (mvpView == null) {
            throw new IllegalArgumentException("Mvp view must be not null");
        } else if (attachedViews.add(mvpView)) {
            pendingViews.add(mvpView);
            Set pendingStates = (Set) viewStates.get(mvpView);
            // An empty set is passed when nothing was saved, so deliverViewState still runs for
            // every first attach.
            deliverViewState(mvpView, pendingStates != null ? pendingStates : Collections.emptySet());
            viewStates.remove(mvpView);
            pendingViews.remove(mvpView);
        }
    }

    public void detachView(EventTarget mvpView) {
        viewStates.remove(mvpView);
    }

    public void saveViewState(EventTarget mvpView) {
        attachedViews.remove(mvpView);
        pendingViews.remove(mvpView);
        // The snapshot is a new weak-keyed set, so later changes to the set returned by
        // presenterStore.getStates() do not alter what this view is given on its next attach.
        Set newSet = Collections.newSetFromMap(new WeakHashMap());
        newSet.addAll(presenterStore.getStates());
        viewStates.put(mvpView, newSet);
    }

    public Set getAttachedViews() {
        return attachedViews;
    }

    protected void deliverViewState(EventTarget view, Set states) {
        // An empty store delivers nothing, whatever states were saved.
        if (!presenterStore.isEmpty()) {
            presenterStore.deliver(view, states);
        }
    }
}
