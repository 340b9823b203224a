/*
 * View callbacks for a login screen: messages, errors, login enabling, navigation, progress.
 */
package unnamed;

public interface LoginView extends BaseListener {
    void showMessage(String message, int duration);

    void showError(String message);

    void setLoginEnabled(boolean enabled);

    void navigateHome();

    void setProgressVisible(boolean visible);
}
