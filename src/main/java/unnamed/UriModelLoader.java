/*
 * Glide model loader that turns media-store content Uris into local File objects. UriLoaderFactory
 * creates a loader bound to a Context. handles accepts only Uris that MediaStoreUtil recognizes.
 * buildLoadData keys the result by the Uri alone and supplies a LocalUriFetcher. On loadData the
 * fetcher looks up the file path in the _data column and reports either a File or a
 * FileNotFoundException to Glide's callback.
 */
package unnamed;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriModelLoader implements ModelLoader {

    private final Context context;

    public UriModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(Object model) {
        // The model is cast to Uri, so a model of any other type throws ClassCastException here.
        return canHandleUri((Uri) model);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData(
                (Uri) model, width, height, options
        );
    }

    public LoadData buildLoadData(Uri uri, int width, int height,
                                  Options options) {
        // The cache key is the Uri only; width, height and options do not change it, so every
        // requested size shares one key.
        return new LoadData(new ObjectKey(uri), new LocalUriFetcher(context, uri));
    }

    public boolean canHandleUri(Uri uri) {
        // Media-store Uris are claimed; all others are left for other loaders.
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static final class UriLoaderFactory implements ModelLoaderFactory {

        private final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each build returns a new loader that shares the factory's Context.
            return new UriModelLoader(context);
        }

        @Override
        public void teardown() {

        }
    }

    private static class LocalUriFetcher implements DataFetcher {
        /**
         * _data is the only column requested; it holds the file path the fetcher needs.
         */
        private static final String[] projection = {"_data"};
        private final Context context;
        private final Uri uri;

        LocalUriFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public Class getDataClass() {
            return File.class;
        }

        @Override
        public void cleanup() {

        }

        /**
         * Nothing to cancel: the query runs to the end within loadData.
         */
        @Override
        public void cancel() {

        }

        @Override
        public void loadData(Priority priority, DataCallback dataCallback) {
            // query may return null. Then filePath stays null and the load is reported as failed.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty cursor leaves filePath null. A missing
                    // _data column throws out of loadData, but only after the cursor has been
                    // closed.
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    cursor.close();
                }
            }
            // isEmpty covers both no row or null path and an empty string; both are reported as a
            // missing file.
            if (TextUtils.isEmpty(filePath)) {
                dataCallback.onLoadFailed(
                        new FileNotFoundException(
                                "Failed to find file path for: " +
                                        uri)
                );
            } else {
                dataCallback.onDataReady(new File(filePath));
            }
        }

        @Override
        public DataSource getDataSource() {
            // The data comes from the device's own storage, so Glide treats it as a local source.
            return DataSource.LOCAL;
        }
    }
}
