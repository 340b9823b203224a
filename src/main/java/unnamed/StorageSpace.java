/*
 * Reports what fraction of internal and external storage is in use and tells whether either has
 * reached a threshold. Internal figures come from StatFs on the data directory. On API 26 and
 * later, external figures come from StorageStatsManager for the first volume that resolves;
 * earlier releases use StatFs on the external storage directory. An unmounted card or a failed
 * lookup gives a total of zero, and the ratio methods treat that as fully used.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.UUID;

public final class StorageSpace {
    public static final StorageSpace INSTANCE = new StorageSpace();

    private StorageSpace() {}

    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Any state other than "mounted", including read-only mounts, counts as no external
        // storage, so both byte counts return 0.
        return NullSafety.areEqual(state, "mounted");
    }

    private long getExternalFreeBytes(Context context) {
        if (!isExternalStorageMounted()) return 0L;

        if (Build.VERSION.SDK_INT >= 26) {
            StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (sm != null && stats != null) {
                for (StorageVolume volume : sm.getStorageVolumes()) {
                    String uuidStr = volume.getUuid();
                    // Volumes whose UUID string equals UUID_DEFAULT's are skipped; a null UUID is
                    // looked up as UUID_DEFAULT instead.
                    if (NullSafety.areEqual(uuidStr, StorageManager.UUID_DEFAULT.toString())) continue;
                    try {
                        UUID uuid = (uuidStr == null) ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        // The first volume whose lookup succeeds decides the result; a bad UUID
                        // string or a lookup exception is logged and the next volume is tried.
                        return stats.getFreeBytes(uuid);
                    } catch (Exception e) {
                        Logger.INSTANCE.log(e);
                    }
                }
            }
            // Also reached when either service is missing or no volume resolves.
            return 0L;
        } else {
            File externalDir = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(externalDir.getPath());
                long blockSize = stat.getBlockSizeLong();
                // Available blocks times block size, e.g. 4096 × 1000 = 4,096,000 free bytes.
                return blockSize * stat.getAvailableBlocksLong();
            } catch (IllegalArgumentException e) {
                return 0L;
            }
        }
    }

    public static float getExternalUsedRatio(Context context) {
        NullSafety.checkParameter(context, "context");
        StorageSpace instance = INSTANCE;
        long total = instance.getExternalTotalBytes(context);
        // A zero total reads as full rather than dividing by zero; 25 free of 100 gives 0.75.
        if (total == 0L) return 1.0f;
        // Free and total come from separate queries, so they can disagree slightly if usage
        // changes in between.
        return 1.0f - (float) instance.getExternalFreeBytes(context) / (float) total;
    }

    public static float getInternalUsedRatio() {
        StorageSpace instance = INSTANCE;
        long total = instance.getInternalTotalBytes();
        if (total == 0L) return 1.0f;
        return 1.0f - (float) instance.getInternalFreeBytes() / (float) total;
    }

    private long getExternalTotalBytes(Context context) {
        if (!isExternalStorageMounted()) return 0L;

        if (Build.VERSION.SDK_INT >= 26) {
            StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            if (sm != null && stats != null) {
                for (StorageVolume volume : sm.getStorageVolumes()) {
                    String uuidStr = volume.getUuid();
                    if (NullSafety.areEqual(uuidStr, StorageManager.UUID_DEFAULT.toString())) continue;
                    try {
                        UUID uuid = (uuidStr == null) ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        return stats.getTotalBytes(uuid);
                    } catch (Exception e) {
                        Logger.INSTANCE.log(e);
                    }
                }
            }
            return 0L;
        } else {
            File externalDir = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(externalDir.getPath());
                long blockSize = stat.getBlockSizeLong();
                // Uses all blocks, not available blocks, paired with the same volume choice as
                // getExternalFreeBytes.
                return blockSize * stat.getBlockCountLong();
            } catch (IllegalArgumentException e) {
                return 0L;
            }
        }
    }

    private long getInternalTotalBytes() {
        // Unlike the external path, StatFs errors here are not caught and reach the caller.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        return blockSize * stat.getBlockCountLong();
    }

    public static boolean isStorageFull(Context context, float threshold) {
        NullSafety.checkParameter(context, "context");
        // Short-circuits: external storage is not queried once internal usage already meets the
        // threshold, e.g. 0.95 ≥ 0.9.
        return getInternalUsedRatio() >= threshold || getExternalUsedRatio(context) >= threshold;
    }

    public final long getInternalFreeBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        return blockSize * stat.getAvailableBlocksLong();
    }
}
