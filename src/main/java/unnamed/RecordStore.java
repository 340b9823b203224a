/*
 * Declares a Closeable store of transport events that supports single and bulk writes, timestamp
 * updates, and lookups, counting and listing of stored entries.
 */
package unnamed;

import java.io.Closeable;

public interface RecordStore extends Closeable {

  /**
   * Returns a long result for the inserted event.
   */
  long insert(TransportEvent ev);

  void insertAll(Iterable evs);

  void delete(Iterable evs);

  void updateTimestamp(TransportEvent ev, long timestamp);

  Iterable getEvents(TransportEvent transportEvent);

  TimedAction query(TransportEvent ev, EventData fragment);

  boolean contains(TransportEvent event);

  int count();

  Iterable getAll();

}
