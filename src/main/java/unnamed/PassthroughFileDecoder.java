package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Accepts every source and wraps the file unchanged; width, height and options are ignored.
 * Sources must be File or the cast throws.
 */
public class PassthroughFileDecoder implements SourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        return canHandleFile((File) source, options);
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, Options options) {
        return decodeFile((File) source, width, height, options);
    }

    public DecodedResource decodeFile(File file, int width, int height, Options options) {
        return new FileHolder(file);
    }

    public boolean canHandleFile(File file, Options options) {
        return true;
    }
}
