/*
 * Each of the four Refreshable methods follows one pattern. It builds an event holding its
 * arguments, passes it to presenterStore.beforeApply, calls the same method on every attached view
 * and then calls afterApply. Each nested event can replay its call on one target through apply,
 * which casts that target to Refreshable.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Relays each Refreshable call to every attached view and wraps it in a command object, so
 * presenterStore sees the call before and after delivery.
 */
public class EventBroadcaster extends MvpPresenterBase implements Refreshable {
    @Override
    public void setPreloadDialogVisible(boolean bl) {
        ShowPreloadDialogEvent showPreloadDialogEvent = new ShowPreloadDialogEvent(bl);
        this.presenterStore.beforeApply(showPreloadDialogEvent);
        Set set = this.attachedViews;
        // With a null or empty set, beforeApply has already run but afterApply is skipped, so the
        // store sees only the first half.
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();
            while (iterator.hasNext()) {
                ((Refreshable)iterator.next()).setPreloadDialogVisible(bl);
            }
            this.presenterStore.afterApply(showPreloadDialogEvent);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The same throwable instance goes to every view and into the event.
        ShowErrorEvent showErrorEvent = new ShowErrorEvent(throwable);
        this.presenterStore.beforeApply(showErrorEvent);
        Set set = this.attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();
            while (iterator.hasNext()) {
                ((Refreshable)iterator.next()).showError(throwable);
            }
            this.presenterStore.afterApply(showErrorEvent);
        }
    }

    @Override
    public void showAppRater() {
        ShowAppRaterEvent showAppRaterEvent = new ShowAppRaterEvent();
        this.presenterStore.beforeApply(showAppRaterEvent);
        Set set = this.attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();
            while (iterator.hasNext()) {
                ((Refreshable)iterator.next()).showAppRater();
            }
            this.presenterStore.afterApply(showAppRaterEvent);
        }
    }

    @Override
    public void refresh() {
        // refresh is wrapped in an event named onUserLoggedIn, so the store records it under that
        // name and not as refresh.
        UserLoggedInEvent userLoggedInEvent = new UserLoggedInEvent();
        this.presenterStore.beforeApply(userLoggedInEvent);
        Set set = this.attachedViews;
        if (set != null && !set.isEmpty()) {
            // Views are notified in the set's iteration order.
            Iterator iterator = this.attachedViews.iterator();
            while (iterator.hasNext()) {
                ((Refreshable)iterator.next()).refresh();
            }
            this.presenterStore.afterApply(userLoggedInEvent);
        }
    }

    /**
     * Replaying this event on a target calls refresh on it again.
     */
    public class UserLoggedInEvent
    extends BroadcastEvent {
        UserLoggedInEvent() {
            super("onUserLoggedIn", ListUpdater.class);
        }

        /**
         * apply casts its target, so a target that is not Refreshable throws ClassCastException.
         */
        @Override
        public void apply(EventTarget eventTarget) {
            this.notifyListener((Refreshable)eventTarget);
        }

        public void notifyListener(Refreshable refreshable) {
            refreshable.refresh();
        }
    }

    public class ShowErrorEvent
    extends BroadcastEvent {
        /**
         * Kept so that a replay passes the same throwable the views first received.
         */
        public final Throwable error;

        ShowErrorEvent(Throwable throwable) {
            super("showError", ListUpdater.class);
            this.error = throwable;
        }

        @Override
        public void apply(EventTarget eventTarget) {
            this.notifyListener((Refreshable)eventTarget);
        }

        public void notifyListener(Refreshable refreshable) {
            refreshable.showError(this.error);
        }
    }

    public class ShowPreloadDialogEvent
    extends BroadcastEvent {
        /**
         * Stores the flag so that a replay restores the same dialog visibility.
         */
        public final boolean visible;

        ShowPreloadDialogEvent(boolean bl) {
            super("showPreloadDialog", ListUpdater.class);
            this.visible = bl;
        }

        @Override
        public void apply(EventTarget eventTarget) {
            this.notifyListener((Refreshable)eventTarget);
        }

        public void notifyListener(Refreshable refreshable) {
            refreshable.setPreloadDialogVisible(this.visible);
        }
    }

    /**
     * Carries no data; a replay just shows the rater again.
     */
    public class ShowAppRaterEvent
    extends BroadcastEvent {
        ShowAppRaterEvent() {
            super("showAppRater", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget eventTarget) {
            this.notifyListener((Refreshable)eventTarget);
        }

        public void notifyListener(Refreshable refreshable) {
            refreshable.showAppRater();
        }
    }
}
