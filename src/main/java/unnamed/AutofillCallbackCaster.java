/*
 * Casts an arbitrary object to an AutofillCallback; a null passes through unchanged, any other
 * type throws ClassCastException.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbackCaster {
  public static AutofillManager.AutofillCallback asAutofillCallback(Object object) {
    return (AutofillManager.AutofillCallback) object;
  }
}
