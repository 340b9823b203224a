/*
 * Contract for storing download records as ItemValue objects, looked up by integer id, by ItemKey
 * task or by filename; updateInfo and findInfoByTask may throw SQLiteException.
 */
package unnamed;

import com.liulishuo.okdownload.core.exception.SQLiteException;

public interface DownloadStore {
   ItemValue insertOrUpdate(ItemKey key, ItemValue value);

   boolean isRecorded(int id);

   String findIdByFilename(String filename);

   boolean updateInfo(ItemValue value) throws SQLiteException;

   ItemValue get(int id);

   boolean hasRecords();

   int findIdByTask(ItemKey key);

   ItemValue findInfoByTask(ItemKey key) throws SQLiteException;

   void remove(int id);
}
