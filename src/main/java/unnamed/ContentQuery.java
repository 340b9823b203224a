package unnamed;

import android.database.Cursor;

/**
 * Lookups of media items and their fields by numeric id.
 */
public interface ContentQuery {
    long getIdOf(MediaItem item);

    MediaItem getItemById(long id);

    String getNameById(long id);

    Cursor queryCursor(long id);

    String getTitleById(long id);
}
