/*
 * Creates a LocaleSpan that marks text with the given locale list.
 */
package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public abstract class LocaleSpanFactory {
  public static LocaleSpan create(LocaleList localeList) {
    return new LocaleSpan(localeList);
  }
}
