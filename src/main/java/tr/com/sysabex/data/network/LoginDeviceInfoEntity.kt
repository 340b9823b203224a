/*
 * Describes the device at login; only uuid is required, the other fields have defaults, and all
 * six take part in equals, hashCode and toString.
 */
package tr.com.sysabex.data.network

import android.os.Build
import unnamed.LocaleProvider

/**
 * Default arguments are evaluated on each construction, so omitted fields read Build.MODEL,
 * Build.VERSION.RELEASE and LocaleProvider.language at that moment, while deviceType and
 * appVersion stay fixed literals unless passed.
 */
class LoginDeviceInfoEntity(
        private val uuid: String,
        private val name: String = Build.MODEL,
        private val deviceType: String = "ANDROID",
        private val language: String = LocaleProvider.language,
        private val appVersion: String = "1.31",
        private val osVersion: String = Build.VERSION.RELEASE
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginDeviceInfoEntity) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (deviceType != other.deviceType) return false
        if (language != other.language) return false
        if (appVersion != other.appVersion) return false
        if (osVersion != other.osVersion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginDeviceInfoEntity(uuid=$uuid, name=$name, deviceType=$deviceType, language=$language, appVersion=$appVersion, osVersion=$osVersion)"
    }
}
