/*
 * Declares package lookups: one by names, and one by ids whose results arrive through a callback.
 */
package unnamed;

import java.util.List;

public interface PackageQuery {
    void fetchPackages(String[] ids, ResultCallback callback);

    void findPackages(String[] packageNames);

    interface ResultCallback {
        void onResult(List results);
    }
}
