/*
 * Fans each login-flow notification out to every attached BusinessLogoutView while recording it
 * with the presenter store. Each public method wraps its arguments in a matching event object,
 * passes it to presenterStore.beginEvent, calls the same method on each attached view, then passes
 * it to presenterStore.endEvent. The event classes keep those arguments in final fields and can
 * repeat the call on any EventTarget through dispatch. attachedViews and presenterStore come from
 * MvpPresenterBase, and the event classes are inner classes, so each event instance holds a
 * reference to its dispatcher.
 */
package unnamed;

import java.util.Iterator;

import tr.com.sysabex.exceptions.LoginException;

/**
 * Because it implements BusinessLogoutView itself, callers can drive every attached view through
 * this one object as if it were a single view.
 */
public class LoginEventDispatcher extends MvpPresenterBase implements BusinessLogoutView {

    @Override
    public void showWarningMessage(int message) {
        final WarningMessageEvent event = new WarningMessageEvent(message);
        // beginEvent is reached even with no view attached; endEvent sits inside the
        // attached-views check, so with null or empty attachedViews the event is begun but not
        // ended here.
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            // Views are called in the collection's iteration order; a view that throws stops the
            // loop, so later views are skipped and endEvent is not reached.
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                // The raw cast assumes every attached view is a BusinessLogoutView; any other
                // element throws ClassCastException.
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showWarningMessage(message);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showLoginError(LoginException error) {
        // Same begin, forward, end sequence as showWarningMessage; the LoginException reference is
        // stored in the event as given.
        final LoginErrorEvent event = new LoginErrorEvent(error);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showLoginError(error);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void onSuccessfulLogin() {
        final LoginSuccessEvent event = new LoginSuccessEvent();
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.onSuccessfulLogin();
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showUnauthorizedError(String message) {
        // The message is not checked, so a null string is stored and reaches each view as null.
        final UnauthorizedErrorEvent event = new UnauthorizedErrorEvent(message);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showUnauthorizedError(message);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showAccountDeletedDialog(boolean shouldShowAccountDeletedDialog) {
        // The flag is captured in the event so a later dispatch repeats the same true or false
        // value.
        final AccountDeletedEvent event = new AccountDeletedEvent(shouldShowAccountDeletedDialog);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showAccountDeletedDialog(shouldShowAccountDeletedDialog);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showPreloadDialog(boolean shouldShowPreloadDialog) {
        final PreloadDialogEvent event = new PreloadDialogEvent(shouldShowPreloadDialog);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showPreloadDialog(shouldShowPreloadDialog);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void reportError(Throwable reportError) {
        // The Throwable travels in a ThrowableEvent whose tag is "showError", not "reportError".
        final ThrowableEvent event = new ThrowableEvent(reportError);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.reportError(reportError);
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showTermsScreen() {
        final TermsScreenEvent event = new TermsScreenEvent();
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showTermsScreen();
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showMainScreen() {
        final MainScreenEvent event = new MainScreenEvent();
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showMainScreen();
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void showAppRater() {
        final AppRaterEvent event = new AppRaterEvent();
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.showAppRater();
            }

            this.presenterStore.endEvent(event);
        }
    }

    @Override
    public void sendLoginAnalytics(boolean newUser, boolean deleted) {
        // Arguments go to LoginAnalyticsEvent by position: newUser lands in its firstLogin field
        // and deleted in its newUser field.
        final LoginAnalyticsEvent event = new LoginAnalyticsEvent(newUser, deleted);
        this.presenterStore.beginEvent(event);
        if (this.attachedViews != null && !this.attachedViews.isEmpty()) {
            Iterator iterator = this.attachedViews.iterator();

            while(iterator.hasNext()) {
                BusinessLogoutView view = (BusinessLogoutView)iterator.next();
                view.sendLoginAnalytics(newUser, deleted);
            }

            this.presenterStore.endEvent(event);
        }
    }

    /**
     * Registered under the tag "shouldShowAccountDeletedDialog"; dispatch re-invokes
     * showAccountDeletedDialog on the target with the stored flag.
     */
    public class AccountDeletedEvent extends BroadcastEvent {
        public final boolean accountDeleted;

        AccountDeletedEvent(boolean accountDeleted) {
            super("shouldShowAccountDeletedDialog", ListUpdater.class);
            this.accountDeleted = accountDeleted;
        }

        /**
         * Casts without checking, so the target must be a BusinessLogoutView or dispatch throws
         * ClassCastException.
         */
        @Override
        public void dispatch(EventTarget v) {
            this.showAccountDeletedDialog((BusinessLogoutView)v);
        }

        public void showAccountDeletedDialog(BusinessLogoutView view) {
            view.showAccountDeletedDialog(this.accountDeleted);
        }
    }

    public class LoginAnalyticsEvent extends BroadcastEvent {
        public final boolean newUser;
        public final boolean firstLogin;

        /**
         * Parameters are taken in the order (firstLogin, newUser), matching the order in which the
         * dispatcher passes them.
         */
        LoginAnalyticsEvent(boolean firstLogin, boolean newUser) {
            super("sendLoginAnalytics", ListUpdater.class);
            this.firstLogin = firstLogin;
            this.newUser = newUser;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.sendLoginAnalytics((BusinessLogoutView)v);
        }

        public void sendLoginAnalytics(BusinessLogoutView view) {
            // Passes firstLogin then newUser, mirroring the constructor order, so a dispatcher
            // call of sendLoginAnalytics(true, false) reaches the view as (true, false) again.
            view.sendLoginAnalytics(this.firstLogin, this.newUser);
        }
    }

    /**
     * Carries no data; dispatch only calls showAppRater on the target.
     */
    public class AppRaterEvent extends BroadcastEvent {
        AppRaterEvent() {
            super("showAppRater", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showAppRater((BusinessLogoutView)v);
        }

        public void showAppRater(BusinessLogoutView view) {
            view.showAppRater();
        }
    }

    /**
     * Carries no data; dispatch only calls showMainScreen on the target.
     */
    public class MainScreenEvent extends BroadcastEvent {
        MainScreenEvent() {
            super("showMainScreen", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showMainScreen((BusinessLogoutView)v);
        }

        public void showMainScreen(BusinessLogoutView view) {
            view.showMainScreen();
        }
    }

    /**
     * Carries no data; dispatch only calls showTermsScreen on the target.
     */
    public class TermsScreenEvent extends BroadcastEvent {
        TermsScreenEvent() {
            super("showTermsScreen", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showTermsScreen((BusinessLogoutView)v);
        }

        public void showTermsScreen(BusinessLogoutView view) {
            view.showTermsScreen();
        }
    }

    /**
     * Stores the flag so dispatch can repeat showPreloadDialog with the same value.
     */
    public class PreloadDialogEvent extends BroadcastEvent {
        public final boolean showPreload;

        PreloadDialogEvent(boolean showPreload) {
            super("showPreloadDialog", ListUpdater.class);
            this.showPreload = showPreload;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showPreloadDialog((BusinessLogoutView)v);
        }

        public void showPreloadDialog(BusinessLogoutView view) {
            view.showPreloadDialog(this.showPreload);
        }
    }

    /**
     * Registered under "showError" with ListUpdater.class, the same tag LoginErrorEvent uses with
     * ErrorEventTarget.class.
     */
    public class ThrowableEvent extends BroadcastEvent {
        public final Throwable throwable;

        ThrowableEvent(Throwable throwable) {
            super("showError", ListUpdater.class);
            this.throwable = throwable;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.reportError((BusinessLogoutView)v);
        }

        public void reportError(BusinessLogoutView view) {
            view.reportError(this.throwable);
        }
    }

    /**
     * warningCode holds the int given to showWarningMessage and is passed back unchanged on
     * dispatch.
     */
    public class WarningMessageEvent extends BroadcastEvent {
        public final int warningCode;

        WarningMessageEvent(int warningCode) {
            super("showWarningMessage", ListUpdater.class);
            this.warningCode = warningCode;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showWarningMessage((BusinessLogoutView)v);
        }

        public void showWarningMessage(BusinessLogoutView view) {
            view.showWarningMessage(this.warningCode);
        }
    }

    /**
     * Its tag, "showUnauthorizedErrorDialog", differs from the name of the method it repeats.
     */
    public class UnauthorizedErrorEvent extends BroadcastEvent {
        public final String message;

        UnauthorizedErrorEvent(String message) {
            super("showUnauthorizedErrorDialog", ListUpdater.class);
            this.message = message;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showUnauthorizedError((BusinessLogoutView)v);
        }

        public void showUnauthorizedError(BusinessLogoutView view) {
            view.showUnauthorizedError(this.message);
        }
    }

    /**
     * Carries no data; dispatch only calls onSuccessfulLogin on the target.
     */
    public class LoginSuccessEvent extends BroadcastEvent {
        LoginSuccessEvent() {
            super("onSuccessfulLogin", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget v) {
            this.onSuccessfulLogin((BusinessLogoutView)v);
        }

        public void onSuccessfulLogin(BusinessLogoutView view) {
            view.onSuccessfulLogin();
        }
    }

    /**
     * The only event in this class built with ErrorEventTarget.class rather than
     * ListUpdater.class.
     */
    public class LoginErrorEvent extends BroadcastEvent {
        public final LoginException error;

        LoginErrorEvent(LoginException error) {
            super("showError", ErrorEventTarget.class);
            this.error = error;
        }

        @Override
        public void dispatch(EventTarget v) {
            this.showLoginError((BusinessLogoutView)v);
        }

        public void showLoginError(BusinessLogoutView view) {
            view.showLoginError(this.error);
        }
    }
}
