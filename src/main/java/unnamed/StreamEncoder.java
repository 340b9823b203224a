/*
 * Glide encoder that copies an InputStream into a file through a 65536-byte buffer borrowed from
 * an array pool. It returns true only when the copy and the close finish without an IOException.
 * Such failures are logged at debug level and reported as false instead of being thrown.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder {
    private final ArrayPool bytePool;

    public StreamEncoder(ArrayPool arrayPool) {
        this.bytePool = arrayPool;
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // The object must be an InputStream; any other type throws ClassCastException here rather
        // than returning false.
        return encodeStream((InputStream) obj, file, options);
    }

    public boolean encodeStream(InputStream inputStream, File file, Options options) {
        byte[] buffer = (byte[]) this.bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            // Closing inside the try lets an IOException from close count as failure; the second
            // close in the finally block then has no further effect on a FileOutputStream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The borrowed buffer goes back to the pool on every path, including failures.
            this.bytePool.put(buffer);
        }
        return success;
    }
}
