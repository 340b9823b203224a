/*
 * Turns a LocalFile from the device into a new SyncDbo row. The row gets a fresh random id, a key
 * built from the file's URI, length and modified date, and a MIME type. That MIME type is taken
 * from the file itself or derived from its name's extension.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Locale;
import java.util.UUID;

import tr.com.sysabex.data.LocalFile;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;

import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.MimeTypes;

@StabilityInferred(parameters = 1)
public final class LocalFileEntityToSyncDboConverter extends SimpleConverter<LocalFile, SyncDbo> {

    public LocalFileEntityToSyncDboConverter() {
        super(LocalFile.class, SyncDbo.class);
    }

    @Override
    public SyncDbo convert(LocalFile value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // A new random UUID is generated on every call, so converting the same file twice yields
        // two rows with different ids.
        String uuid = UUID.randomUUID().toString();
        // The extension lookup runs only when the file's own MIME type is null or empty.
        // Locale.ENGLISH keeps the lowercasing independent of the device locale, which matters for
        // cases such as the Turkish dotted and dotless i.
        String mimeType = (value.getMimeType() == null || value.getMimeType().length() == 0 ?
                MimeTypes.getMimeTypeFromExtension(FileUtils.INSTANCE.getExtension(value.getName())).toLowerCase(Locale.ENGLISH) :
                value.getMimeType());

        // The key is computed from the URI string, the length and the modified date, with the last
        // two arguments null. String.valueOf turns a null URI into the text null for both the key
        // and the stored URI.
        return new SyncDbo(
                uuid,
                value.getName(),
                String.valueOf(value.getUri()),
                SyncDbo.Companion.buildKey(
                        String.valueOf(value.getUri()),
                        value.getLength(),
                        value.getModifiedDate(),
                        null, null),
                null,
                false,
                false,
                value.getLength(),
                value.getModifiedDate(),
                mimeType,
                null
        );
    }
}
