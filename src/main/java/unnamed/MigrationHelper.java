/*
 * Static form of an auto-migration callback that only rejects a null database and otherwise does
 * nothing.
 */
package unnamed;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MigrationHelper {
   public static void validateMigration(AutoMigrationSpec $this, SupportSQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
   }
}
