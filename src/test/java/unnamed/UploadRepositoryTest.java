/*
 * Tests UploadRepository on an in-memory Room UploadDatabase. Two records are saved, one is
 * updated, and the synced records are cleared. The queue is read back after each step through
 * getAllSyncItemsAsync. The blockingAwait and blockingGet calls keep the steps in order on the
 * test thread. The SyncDbo converter is registered on the shared TypeMapper first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.mapper.converter.SyncDboToUploadDboConverter;
import tr.com.sysabex.db.upload.UploadDatabase;

/** The upload queue kept through UploadRepository: saved to resume, paused, then cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadRepositoryTest {

    /**
     * Sorting makes the assertions independent of the order in which the database returns rows.
     */
    private static List<String> names(List<SyncDbo> items) {
        List<String> names = new ArrayList<>();
        for (SyncDbo item : items) names.add(item.getName());
        Collections.sort(names);
        return names;
    }

    @Test
    public void queuedUploadsResumePauseAndClear() {
        // The repository maps records through the shared TypeMapper, so this converter is
        // registered before any save. The raw List cast fits its parameter type.
        TypeMapper.INSTANCE.registerConverters((List) Collections.singletonList(new SyncDboToUploadDboConverter()));
        // allowMainThreadQueries lets the blocking calls run on the test thread. The database is
        // lost on close, so no state carries over to other tests.
        UploadDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UploadDatabase.class)
                .allowMainThreadQueries().build();
        UploadRepository repository = new UploadRepository(db);
        SyncDbo a = new SyncDbo(null, "a.jpg", "/sd/a.jpg", "hash-a", "root", false, false, 5, 6, "image/jpeg", "acc");
        SyncDbo b = new SyncDbo(null, "b.txt", "/sd/b.txt", "hash-b", "root", false, false, 7, 8, "text/plain", "acc");

        repository.saveItemsAsync(Arrays.asList(a, b), true).blockingAwait();
        // Saving writes generated ids back into a and b, in insertion order, so b's id is greater
        // than a's.
        assertTrue(a.getId() > 0 && b.getId() > a.getId());
        assertEquals(Arrays.asList("a.jpg", "b.txt"), names((List<SyncDbo>) repository.getAllSyncItemsAsync().blockingGet()));

        // Updating the status of a to false drops it from the list, so only b is left.
        repository.updateStatusAsync(Collections.singletonList(a.getId()), false).blockingAwait();
        assertEquals(Collections.singletonList("b.txt"), names((List<SyncDbo>) repository.getAllSyncItemsAsync().blockingGet()));

        // After clearSyncedAsync nothing remains, b included.
        repository.clearSyncedAsync().blockingAwait();
        assertEquals(0, ((List) repository.getAllSyncItemsAsync().blockingGet()).size());
        // Closing releases the in-memory database and its data.
        db.close();
    }
}
