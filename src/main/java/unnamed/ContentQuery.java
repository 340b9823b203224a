package unnamed;

import android.database.Cursor;

/**
 * Lookups of the provider's files and their fields by numeric id.
 */
public interface ContentQuery {
    long getIdOf(FileEntity item);

    FileEntity getItemById(long id);

    String getNameById(long id);

    Cursor queryCursor(long id);

    String getTitleById(long id);
}
