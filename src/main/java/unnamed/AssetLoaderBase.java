/*
 * Adapts an asset file to Glide's DataFetcher: loadData opens the path through the subclass's
 * openData, keeps the result in data and hands it to the callback, or reports an IOException
 * through onLoadFailed. cleanup later closes that same stored value through closeData, so it has
 * nothing to close until a load has succeeded.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public abstract class AssetLoaderBase<T> implements DataFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Set only by a successful loadData; cleanup reads it to know what to close.
     */
    private T data;

    protected abstract T openData(AssetManager assetManager, String assetPath) throws IOException;

    protected abstract void closeData(T data) throws IOException;

    public AssetLoaderBase(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public void cleanup() {
        T data = this.data;

        if (data == null) {
            return;
        }

        try {
            this.closeData(data);
        } catch (IOException ignored) {

        }
    }

    public void cancel() {

    }

    public void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            this.data = this.openData(this.assetManager, this.assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            // Logs the failure only when the tag allows level 3, which is Log.DEBUG.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }

            callback.onLoadFailed(e);
        }

    }

    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
