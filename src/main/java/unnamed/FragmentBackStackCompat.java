/*
 * Both static methods have empty bodies, so adding or removing a back-stack listener through this
 * class has no effect.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentBackStackCompat {
    public static void addBackStackListener(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean flag) {
    }

    public static void removeBackStackListener(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean flag) {
    }
}
