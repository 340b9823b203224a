package unnamed;

import java.util.List;

/**
 * The strategy of a view command: addCommand runs before the command reaches the attached views,
 * removeCommand after it did, each editing the list of commands that a newly attached view replays.
 */
public interface Reducer {
    void addCommand(List currentState, BroadcastEvent incomingCommand);

    void removeCommand(List currentState, BroadcastEvent incomingCommand);
}
