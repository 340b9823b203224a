/*
 * A Glide ModelLoader for string models whose path, once any query is removed, ends in ".pdf". For
 * such a model it returns load data keyed by the model string, plus a fetcher that opens the file,
 * renders its first page to a white-backed ARGB_8888 bitmap, writes that bitmap as a PNG into
 * Glide's photo cache directory and hands it to Glide. On any exception the fetcher logs it,
 * closes whichever of the page, renderer and descriptor were opened, and reports the error through
 * onLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileOutputStream;

public final class PdfModelLoader implements ModelLoader {
    private final Context context;

    public PdfModelLoader(Context context) {
        Intrinsics.g(context, "context");
        this.context = context;
    }

    @Override
    public boolean handles(Object path) {
        // The cast is unchecked, so a model that is not a String throws ClassCastException.
        return isPdfUrl((String) path);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((String) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(String model, int width, int height, Options options) {
        Intrinsics.g(model, "model");
        Intrinsics.g(options, "options");
        // ObjectKey(model) makes the whole model string the cache key, so the same path with a
        // different query string is cached as a separate entry.
        return new ModelLoader.LoadData(new ObjectKey(model), new PdfThumbnailFetcher(model));
    }

    private final class PdfThumbnailFetcher implements DataFetcher<Bitmap> {
        private final String path;

        public PdfThumbnailFetcher(String path) {
            Intrinsics.g(path, "input");
            this.path = path;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
            Intrinsics.g(priority, "priority");
            Intrinsics.g(callback, "callback");

            ParcelFileDescriptor pfd = null;
            PdfRenderer renderer = null;
            PdfRenderer.Page page = null;
            try {
                File dir = Glide.getPhotoCacheDir(context.getApplicationContext());
                // The PNG is named after the last path segment, so two PDFs with the same file
                // name in different folders share one cache file.
                String fileName = Uri.parse(path).getLastPathSegment() + ".png";
                
                File file = new File(dir, fileName);
                // Any earlier PNG with that name is removed first, so the file written below holds
                // only this rendering.
                if (file.exists()) {
                    file.delete();
                }

                // The model is opened as a plain file path, so it must point to a local file.
                pfd = ParcelFileDescriptor.open(
                        new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(pfd);
                
                // Only page 0 is rendered. A PDF with no pages makes openPage throw, which goes to
                // the catch block.
                page = renderer.openPage(0);
                Bitmap bitmap;
                
                // From API 26 the bitmap is created without alpha in one step; older versions
                // create it, clear the alpha flag and fill it with black.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), 
                        Bitmap.Config.ARGB_8888, false);
                } else {
                    bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), 
                        Bitmap.Config.ARGB_8888);
                    bitmap.setHasAlpha(false);
                    bitmap.eraseColor(Color.BLACK);
                }
                
                Intrinsics.d(bitmap);
                // The page is drawn onto a white fill, so areas the page leaves blank come out
                // white rather than black.
                bitmap.eraseColor(Color.WHITE);
                // With a null clip and a null transform, the whole page is scaled to fill the
                // bitmap, which has the page's own dimensions.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                
                // The page is closed before its renderer.
                page.close();
                renderer.close();

                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                
                // The bitmap that was written to disk is also delivered in memory.
                callback.onDataReady(bitmap);
            } catch (Exception e) {
                Logger.INSTANCE.log(e);
                closeQuietly(page);
                closeQuietly(renderer);
                closeQuietly(pfd);
                callback.onLoadFailed(e);
            }
        }

        /**
         * Closes a resource that may be null or only partly set up, and swallows any error so the
         * remaining resources still get closed and onLoadFailed still runs.
         */
        private void closeQuietly(AutoCloseable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }

        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }

    public boolean isPdfUrl(String url) {
        Intrinsics.g(url, "model");

        // Remove query parameters
        Uri uri = Uri.parse(url);
        // Dropping the query lets "a.pdf?x=1" match. The fragment is kept, so "a.pdf#p2" does not
        // match. The comparison is case-sensitive, so ".PDF" is rejected.
        String path = uri.buildUpon().clearQuery().build().toString();

        // Check extension
        return StringUtils.endsWith$default(path, ".pdf", false, 2, null);
    }
}
