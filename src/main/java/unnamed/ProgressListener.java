/*
 * Listener with separate callbacks for progress updates, failures and cancellations.
 */
package unnamed;

public interface ProgressListener {
    void onFailure(Throwable error);

    void onUpdate(Integer current, Integer total, String text, Integer code, int kind, Integer extra, Throwable error);

    void onCancelled(Throwable error);
}
