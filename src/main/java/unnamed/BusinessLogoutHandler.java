/*
 * Shows messages left over from a logout once presenting starts: a stored logout message when one
 * is pending or the session was force-logged-out, and a one-time ransomware logout warning.
 */
package unnamed;

import com.sysabex.lifebox.business.R;

public final class BusinessLogoutHandler extends LoginPresenter {

    @Override
    protected void onStart() {
        super.onStart();
        updateObsalioUser(false);
    }

    public final void logout() {
        if (getSessionStorage().isLogoutMessagePending() || getSessionStorage().isForceLoggedOut()) {
            getSessionStorage().setLogoutMessagePending(false);
            String info = getSessionStorage().getLogoutInfo();
            if (info != null) {
                ((BusinessLogoutView) getViewState()).showLogoutMessage(info);
            }
        }
        // Logout info is cleared whether or not it was shown, so an old message cannot surface on
        // a later call.
        getSessionStorage().setLogoutInfo(null);
        if (getSessionStorage().getShowRansomwareLogoutErrorMessage()) {
            ((BusinessLogoutView) getViewState()).showWarningMessage(R.string.business_app_ransomware_logout_error);
            // The flag is cleared right after the warning is shown, so it appears once.
            getSessionStorage().setShowRansomwareLogoutErrorMessage(false);
        }
    }
}
