/*
 * Wraps a Locale array in a LocaleList; null or duplicate entries throw.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListUtils {

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
