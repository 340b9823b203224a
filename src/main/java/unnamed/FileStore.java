package unnamed;

import android.app.Application;

/**
 * File store of the application, registered eagerly by AppModule. No caller reads a member of it,
 * so it only keeps the application it is made for.
 */
public final class FileStore {
    private final Application application;

    public FileStore(Application application) {
        this.application = application;
    }
}
