/*
 * Presenter that relays TrashBinListener calls to its attached views. Each call wraps its
 * arguments in a BroadcastEvent, passes it to eventDispatcher.dispatchStart, forwards the same
 * call to every view in attachedViews, and then calls dispatchEnd. With no views attached,
 * dispatchStart still runs but the loop and dispatchEnd are skipped. Each event class can replay
 * its call on one target through dispatch, which casts that target to TrashBinListener.
 */
package unnamed;

import java.util.Set;

public class DefaultScreen extends MvpPresenterBase implements TrashBinListener {

    @Override
    public void showPreloadDialog(boolean visible) {
        // The event records the visible flag so the same call can be replayed on a target through
        // dispatch.
        final ShowPreloadDialogEvent event = new ShowPreloadDialogEvent(visible);
        this.eventDispatcher.dispatchStart(event);
        // A null or empty set skips both the loop and dispatchEnd; dispatchStart above has already
        // run with the event.
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            // attachedViews is cast without a check, so a view in it that is not a
            // TrashBinListener throws ClassCastException here.
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.showPreloadDialog(visible);
            }
            // Called once after every attached view has received the call, not once per view.
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    @Override
    public void showClearTrashBinDialog(boolean visible) {
        // Same sequence as showPreloadDialog, but the event built here passes ReplaceSameTypeAdder
        // instead of ListUpdater.
        final ShowClearTrashBinDialogEvent event = new ShowClearTrashBinDialogEvent(visible);
        this.eventDispatcher.dispatchStart(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.showClearTrashBinDialog(visible);
            }
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    @Override
    public void showError(Throwable error) {
        // The error is stored on the event as is; a null Throwable reaches the views unchanged.
        final ShowErrorEvent event = new ShowErrorEvent(error);
        this.eventDispatcher.dispatchStart(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.showError(error);
            }
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    @Override
    public void onTrashBinCleared() {
        // Carries no arguments, so replaying it repeats onTrashBinCleared with nothing else to
        // restore.
        final TrashBinClearedEvent event = new TrashBinClearedEvent();
        this.eventDispatcher.dispatchStart(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.onTrashBinCleared();
            }
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    @Override
    public void onSendEmptyTrashBinErrorAnalytics() {
        // Forwards to every attached view, so with two views attached
        // onSendEmptyTrashBinErrorAnalytics runs twice.
        final SendEmptyTrashBinErrorAnalyticsEvent event = new SendEmptyTrashBinErrorAnalyticsEvent();
        this.eventDispatcher.dispatchStart(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.onSendEmptyTrashBinErrorAnalytics();
            }
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    @Override
    public void showAppRater() {
        final ShowAppRaterEvent event = new ShowAppRaterEvent();
        this.eventDispatcher.dispatchStart(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            for (TrashBinListener view : (Set<TrashBinListener>) this.attachedViews) {
                view.showAppRater();
            }
            this.eventDispatcher.dispatchEnd(event);
        }
    }

    /**
     * Event that shows or hides the preload dialog on a view.
     */
    public class ShowPreloadDialogEvent extends BroadcastEvent {
        public final boolean visible;

        ShowPreloadDialogEvent(boolean visible) {
            // The name string matches the forwarded method, and ListUpdater is handed to
            // BroadcastEvent as the event's strategy class; what is done with either is decided in
            // BroadcastEvent.
            super("showPreloadDialog", ListUpdater.class);
            this.visible = visible;
        }

        /**
         * Receives a generic EventTarget and casts it, so dispatching to a target that does not
         * implement TrashBinListener throws ClassCastException.
         */
        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.showPreloadDialog(visible);
        }
    }

    /**
     * Event that shows or hides the clear trash bin dialog on a view.
     */
    public class ShowClearTrashBinDialogEvent extends BroadcastEvent {
        public final boolean visible;

        ShowClearTrashBinDialogEvent(boolean visible) {
            // Only this event passes ReplaceSameTypeAdder rather than ListUpdater to
            // BroadcastEvent.
            super("showClearTrashBinDialog", ReplaceSameTypeAdder.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.showClearTrashBinDialog(visible);
        }
    }

    /**
     * Event that shows an error on a view.
     */
    public class ShowErrorEvent extends BroadcastEvent {
        /**
         * Public and final, so the same error travels with the event to every later dispatch.
         */
        public final Throwable error;

        ShowErrorEvent(Throwable error) {
            super("showError", ListUpdater.class);
            this.error = error;
        }

        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.showError(error);
        }
    }

    /**
     * Event that tells a view the trash bin was cleared.
     */
    public class TrashBinClearedEvent extends BroadcastEvent {
        TrashBinClearedEvent() {
            super("trashBinCleared", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.onTrashBinCleared();
        }
    }

    /**
     * Event that asks a view to send the empty trash bin error analytics.
     */
    public class SendEmptyTrashBinErrorAnalyticsEvent extends BroadcastEvent {
        SendEmptyTrashBinErrorAnalyticsEvent() {
            super("sendEmptyTrashBinErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.onSendEmptyTrashBinErrorAnalytics();
        }
    }

    /**
     * Event that shows the app rater on a view.
     */
    public class ShowAppRaterEvent extends BroadcastEvent {
        ShowAppRaterEvent() {
            super("showAppRater", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget target) {
            notifyListener((TrashBinListener) target);
        }

        public void notifyListener(TrashBinListener aTrashBinListener) {
            aTrashBinListener.showAppRater();
        }
    }
}
