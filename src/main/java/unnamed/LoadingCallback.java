/*
 * Callback that receives a flag turning a loading indicator on or off.
 */
package unnamed;

public interface LoadingCallback {
    void setLoading(boolean loading);
}
