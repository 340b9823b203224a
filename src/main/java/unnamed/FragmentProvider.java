/*
 * Supplies a Fragment to callers without exposing where it comes from.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
