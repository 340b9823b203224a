/*
 * Builds DatabaseHelper instances from three suppliers. Each get() call asks the suppliers for the
 * context, database name and schema version, then passes them to newDatabase, so every call yields
 * a new helper. The static create and newDatabase methods let callers start from suppliers or from
 * plain values.
 */
package unnamed;

import android.content.Context;

public final class DatabaseFactory implements ContextFactory {
  private final Supplier2 contextProvider;
  private final Supplier2 dbNameProvider;
  private final Supplier2 schemaVersionProvider;

  public DatabaseFactory(Supplier2 contextProvider, Supplier2 dbNameProvider, Supplier2 schemaVersionProvider) {
    super();
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
    this.schemaVersionProvider = schemaVersionProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The version supplier's value is cast to Integer and unboxed into newDatabase's int
    // parameter, so a null version throws NullPointerException.
    return newDatabase((Context) contextProvider.get(), (String) dbNameProvider.get(), (Integer) schemaVersionProvider.get());
  }

  public static DatabaseFactory create(
      Supplier2 contextProvider,
      Supplier2 dbNameProvider,
      Supplier2 schemaVersionProvider) {
    return new DatabaseFactory(contextProvider, dbNameProvider, schemaVersionProvider);
  }

  public static DatabaseHelper newDatabase(
      Context context, String dbName, int schemaVersion) {
    return new DatabaseHelper(context, dbName, schemaVersion);
  }
}
