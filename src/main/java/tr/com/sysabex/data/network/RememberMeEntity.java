/*
 * Builds a device description around a caller-supplied UUID: the device model and OS release from
 * android.os.Build, the language from LocaleProvider, a constant device type of "ANDROID" and a
 * constant app version string.
 */
package tr.com.sysabex.data.network;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.LocaleProvider;

@StabilityInferred(parameters = 1)
public final class RememberMeEntity {
    public static final int $stable = 0;
    private final String appVersion;
    private final String deviceType;
    private final String language;
    private final String name;
    private final String osVersion;
    private final String uuid;

    /**
     * Every value other than uuid is read once here, so a later change of locale or device data is
     * not reflected in an existing instance.
     */
    public RememberMeEntity(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        this.name = model;
        this.deviceType = "ANDROID";
        this.language = LocaleProvider.INSTANCE.getLanguage();
        this.appVersion = "1.31";
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        this.osVersion = release;
    }
}
