package unnamed;

public interface FileVersionView extends EventTarget {
    /**
     * Several parameters are Integer and are only positional, so swapping them at a call site
     * still compiles.
     */
    void showDetailedError(Integer num, Integer num2, String str, Integer num3, int i, Integer num4, Throwable th, boolean z);

    void showErrorMessage(Throwable th, String str, boolean z);

    void showFatalError(Throwable th, boolean z);
}
