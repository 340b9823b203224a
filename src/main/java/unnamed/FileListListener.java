package unnamed;

/** A file list page that creates a new folder when asked. */
public interface FileListListener {
    void onNewFolderRequested();
}
