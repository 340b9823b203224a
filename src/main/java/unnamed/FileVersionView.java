/*
 * Error display callbacks: a detailed form built from resource ids, a throwable-with-email form,
 * and a fatal form.
 */
package unnamed;

public interface FileVersionView extends EventTarget {
    void showDetailedError(Integer titleRes, Integer messageRes, String message, Integer iconRes, int i, Integer num4, Throwable throwable, boolean z);

    void showErrorMessage(Throwable throwable, String adminEmail, boolean z);

    void showFatalError(Throwable throwable, boolean z);
}
