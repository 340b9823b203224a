/*
 * Glide data fetcher that opens a local content Uri read-only through the ContentResolver and
 * hands back its ParcelFileDescriptor, closing that descriptor when Glide cleans up the fetch.
 */
package unnamed;

import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opener of a {@link ParcelFileDescriptor} from a {@link Uri}.
 */
public class ParcelFileDescriptorLoader extends LocalUriFetcher {
    public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected void close(Object data) throws IOException {
        // The base class passes the data untyped; the cast holds because loadResource only returns
        // ParcelFileDescriptor.
        closeDescriptor((ParcelFileDescriptor) data);
    }

    protected void closeDescriptor(ParcelFileDescriptor fd) throws IOException {
        fd.close();
    }

    @Override
    protected ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // openAssetFileDescriptor can return null instead of throwing; that case becomes a
        // FileNotFoundException so the fetch fails with the Uri in the message.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
