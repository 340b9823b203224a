/*
 * Callback contract with one method receiving a non-null object.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RefreshSubject {

    void onNext(@NonNull final Object t2);
}
