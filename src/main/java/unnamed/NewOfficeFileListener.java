package unnamed;

/** A page that creates a new office document ("WORD", "CELL" or "SLIDE") when asked. */
public interface NewOfficeFileListener {
    void onNewOfficeFileRequested(String fileType);
}
