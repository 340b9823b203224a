package unnamed;

/**
 * The app's local database handle. AppModule registers it and the main client takes it; no caller
 * reads a member of it, so it holds none. One instance per process, from DatabaseProvider.
 */
public final class LocalDatabase {
    LocalDatabase() {
    }
}
