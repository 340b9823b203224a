/*
 * Adds per-id operations to DownloadStore: cancelling, checks, task lookup, error reporting, and
 * writing a block at a position.
 */
package unnamed;

import java.io.IOException;

public interface DownloadStore2 extends DownloadStore {
    void cancel(int id);

    boolean contains(int id);

    TransferError getTask(int id);

    boolean isResumable(int id);

    void reportError(int id, TransferResponse httpResponse, Exception ex);

    void writeBlock(TransferError task, int blockId, long position) throws IOException;
}
