/*
 * View contract for showing and hiding progress, messages and dialogs, on top of BaseListener.
 */
package unnamed;

public interface ProgressView extends BaseListener {
    void showProgress();

    void showMessage(String title, String message, String buttonText);

    void hideProgress();

    void showDialog(String title, String message, int type, String buttonText);
}
