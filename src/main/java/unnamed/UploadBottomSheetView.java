package unnamed;

/**
 * The dialog that uploads files shared into the app (UploadBottomSheetDialogFragment).
 */
public interface UploadBottomSheetView extends UploadFilesView {
    void showContent();

    /** Asks whether to stop the uploads and close; false takes the question away. */
    void showStopUploadsDialog(boolean show);
}
