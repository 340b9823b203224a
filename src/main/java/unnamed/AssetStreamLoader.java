/*
 * Loads an Android asset as a raw InputStream. The base class holds the asset manager and path;
 * openData opens the asset through AssetManager.open, closeData closes it via closeStream, and
 * getDataClass reports InputStream as the produced type.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetLoaderBase<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    protected void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    protected InputStream openData(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    protected void closeData(InputStream inputStream) throws IOException {
        closeStream(inputStream);
    }
}
