package unnamed;

import java.util.Set;

/**
 * Relays each MainEventListener call to every attached view. Each call is bracketed by
 * presenterStore.beforeApply and afterApply around one BroadcastEvent that carries the same
 * arguments.
 */
public class MainEventBroadcaster extends MvpPresenterBase implements MainEventListener {

    /**
     * Every event class below keeps its arguments in final fields, so dispatch can repeat the
     * exact call later.
     */
    public class SwitchAccountEvent extends BroadcastEvent {

        public final String accountId;
        public final String accountName;

        SwitchAccountEvent(String accountId, String accountName) {
            // The event name matches the listener method that dispatchTo calls. Changing one
            // without the other separates the recorded name from the real call.
            super("switchAccount", ChangeIconDialog.class);
            this.accountId = accountId;
            this.accountName = accountName;
        }

        @Override
        public void dispatch(EventTarget target) {
            // The cast assumes dispatch only receives MainEventListener targets; any other target
            // throws ClassCastException here.
            dispatchTo((MainEventListener) target);
        }

        public void dispatchTo(MainEventListener mainEventListener) {
            mainEventListener.switchAccount(accountId, accountName);
        }
    }

    public class PreloadDialogEvent extends BroadcastEvent {

        public final boolean showing;

        PreloadDialogEvent(boolean showing) {
            super("showPreloadDialog", ChangeIconDialog.class);
            this.showing = showing;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((MainEventListener) target);
        }

        public void dispatchTo(MainEventListener mainEventListener) {
            mainEventListener.showPreloadDialog(showing);
        }
    }

    public class ErrorEvent extends BroadcastEvent {

        public final Throwable error;

        ErrorEvent(Throwable error) {
            super("showError", ChangeIconDialog.class);
            this.error = error;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((MainEventListener) target);
        }

        public void dispatchTo(MainEventListener mainEventListener) {
            mainEventListener.showError(error);
        }
    }

    public class LogoutConfirmEvent extends BroadcastEvent {

        public final boolean visible;

        LogoutConfirmEvent(boolean visible) {
            // This is the only event in this class built with ReplaceSameTypeAdder; the others use
            // ChangeIconDialog.
            super("showLogoutConfirmDialog", ReplaceSameTypeAdder.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((MainEventListener) target);
        }

        public void dispatchTo(MainEventListener mainEventListener) {
            mainEventListener.showLogoutConfirmDialog(visible);
        }
    }

    public class AppRaterEvent extends BroadcastEvent {

        AppRaterEvent() {
            super("showAppRater", ChangeIconDialog.class);
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((MainEventListener) target);
        }

        public void dispatchTo(MainEventListener mainEventListener) {
            mainEventListener.showAppRater();
        }
    }

    @Override
    public void switchAccount(String accountId, String accountName) {

        final SwitchAccountEvent event = new SwitchAccountEvent(accountId, accountName);

        // beforeApply runs even when no view is attached, so presenterStore sees the event before
        // any delivery happens.
        presenterStore.beforeApply(event);

        // With null or empty attachedViews, no view is called and afterApply is skipped, which
        // leaves only the beforeApply record.
        if (attachedViews != null && !attachedViews.isEmpty()) {
            // Unchecked cast: every element of attachedViews must be a MainEventListener, or the
            // loop throws ClassCastException.
            for (MainEventListener listener : (Set<MainEventListener>) attachedViews) {
                listener.switchAccount(accountId, accountName);
            }
            // afterApply runs once after the whole loop, not once per view. If a listener throws,
            // afterApply is skipped.
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showPreloadDialog(boolean showing) {

        final PreloadDialogEvent event = new PreloadDialogEvent(showing);

        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (MainEventListener listener : (Set<MainEventListener>) attachedViews) {
                listener.showPreloadDialog(showing);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showError(Throwable th) {

        final ErrorEvent event = new ErrorEvent(th);

        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (MainEventListener listener : (Set<MainEventListener>) attachedViews) {
                listener.showError(th);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showLogoutConfirmDialog(boolean visible) {

        final LogoutConfirmEvent event = new LogoutConfirmEvent(visible);

        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (MainEventListener listener : (Set<MainEventListener>) attachedViews) {
                listener.showLogoutConfirmDialog(visible);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showAppRater() {

        final AppRaterEvent event = new AppRaterEvent();

        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (MainEventListener listener : (Set<MainEventListener>) attachedViews) {
                listener.showAppRater();
            }
            presenterStore.afterApply(event);
        }
    }
}
