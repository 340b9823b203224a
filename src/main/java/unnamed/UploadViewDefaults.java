package unnamed;

/** The default argument of UploadView.showLoading for Java callers: bit 1 of the mask takes it. */
public final class UploadViewDefaults {
    private UploadViewDefaults() {
    }

    public static void showLoading$default(UploadView view, boolean isUploading, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isUploading = true;
        }
        view.showLoading(isUploading);
    }
}
