/*
 * Forwards a read request on a MediaParser.InputReader and returns its byte count.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public abstract class InputReaderUtil {
    public static int readInto(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws IOException {
        return inputReader.read(buffer, offset, length);
    }
}
