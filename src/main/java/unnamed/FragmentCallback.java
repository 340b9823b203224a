/*
 * Single-method callback taking a fragment and a visibility flag.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    public abstract void onFragmentVisibilityChanged(Fragment fragment, boolean visible);
}
