/*
 * Three argument-free callbacks for the start, progress and end of a download.
 */
package unnamed;

public interface DownloadViewListener {
    void onStart();

    void onProgress();

    void onFinish();
}
