/*
 * Glide decoder that accepts any File source and wraps it unchanged in a FileResource, ignoring
 * the requested width, height and options. The generic handles and decode entry points cast the
 * source to File and delegate to the typed methods.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import com.bumptech.glide.load.Options;

import java.io.File;

public class PassthroughFileDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        return canHandleFile((File) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decodeFile((File) source, width, height, options);
    }

    public Resource decodeFile(File file, int width, int height, Options options) {
        return new FileResource(file);
    }

    public boolean canHandleFile(File file, Options options) {
        return true;
    }
}
