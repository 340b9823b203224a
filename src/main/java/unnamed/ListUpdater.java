/*
 * Applies commands directly to the given list; removal drops only the first element equal to the
 * command.
 */
package unnamed;

import java.util.List;

public class ListUpdater implements Reducer {

    @Override
    public void removeCommand(List list, BroadcastEvent command) {
        list.remove(command);
    }

    @Override
    public void addCommand(List list, BroadcastEvent command) {
        list.add(command);
    }
}
