/*
 * Callback interface for the stages of a transfer keyed by ItemKey: request, start, headers,
 * progress, pause, resume and retry, plus cancel, complete, failure and error.
 */
package unnamed;

import java.util.Map;

public interface TransferCallbacks {
    void onCancel(ItemKey itemKey, ItemValue itemValue);

    void onComplete(ItemKey itemKey, int i, Map map);

    void onError(ItemKey itemKey, ItemError itemError, Exception exc);

    void onFailure(ItemKey itemKey, int i, Map map);

    void onHeaders(ItemKey itemKey, Map map);

    void onPause(ItemKey itemKey, int i, long j);

    void onProgress(ItemKey itemKey, int i, int i2, Map map);

    void onRequest(ItemKey itemKey, ItemValue itemValue, ItemMetadata itemMetadata);

    void onResume(ItemKey itemKey, int i, long j);

    void onRetry(ItemKey itemKey, int i, long j);

    void onStart(ItemKey itemKey);
}
