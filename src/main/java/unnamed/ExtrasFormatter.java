/*
 * Function used by joinToString in AppLogger.logIntent to print one Bundle entry as "[key=value]".
 * A key with no value prints as "[key=null]".
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

final class ExtrasFormatter extends Lambda implements Function1 {
    final Bundle bundle;

    ExtrasFormatter(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    public final CharSequence formatEntry(String key) {
        return "[" + key + "=" + bundle.get(key) + "]";
    }

    @Override
    public Object invoke(Object p) {
        return formatEntry((String) p);
    }
}
