/*
 * Turns a remote FileInfoEntity into a SyncDbo record. Its key is built from the download URL,
 * size, last modified date, parent uuid and account uuid, and the MIME type is taken from the file
 * name through FileUtils.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;

import unnamed.FileUtils;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToSyncDboConverter extends SimpleConverter<FileInfoEntity, SyncDbo> {
   public static final int $stable = 0;

   public FileInfoEntityToSyncDboConverter() {
      super(FileInfoEntity.class, SyncDbo.class);
   }

   @Override
   public SyncDbo convert(FileInfoEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String name = value.getName();
      String downloadUrl = value.getTempDownloadURL();
      // A null temporary download URL throws NullPointerException here, because both the key and
      // the record need it.
      Intrinsics.checkNotNull(downloadUrl);
      // The key depends on five values, so entities that differ in any one of them give buildKey
      // different input.
      String key = SyncDbo.Companion.buildKey(downloadUrl, value.getBytes(), value.getLastModifiedDate(), value.getParentFileUuid(), value.getAccountUuid());
      // The two boolean arguments are always true and false, and bytes and the last modified date
      // go in both the key and their own fields.
      return new SyncDbo(value.getUuid(), name, downloadUrl, key, value.getParentFileUuid(), true, false, value.getBytes(), value.getLastModifiedDate(), FileUtils.INSTANCE.getMimeTypeFromName(value.getName()), value.getAccountUuid());
   }
}
