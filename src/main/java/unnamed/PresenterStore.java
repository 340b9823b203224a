package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The commands a view state keeps for views that attach later, edited by each command's Reducer
 * before (beginEvent) and after (endEvent) the command reaches the attached views.
 */
public class PresenterStore {
    private static final Map<Class, Reducer> REDUCERS = new HashMap<>();
    private final List<BroadcastEvent> commands = new ArrayList<>();

    private static Reducer reducer(BroadcastEvent event) {
        synchronized (REDUCERS) {
            Reducer reducer = REDUCERS.get(event.getStrategyType());
            if (reducer == null) {
                try {
                    reducer = (Reducer) event.getStrategyType().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to create state strategy " + event.getStrategyType(), e);
                }
                REDUCERS.put(event.getStrategyType(), reducer);
            }
            return reducer;
        }
    }

    public void beginEvent(BroadcastEvent event) {
        reducer(event).addCommand(commands, event);
    }

    public void endEvent(BroadcastEvent event) {
        reducer(event).removeCommand(commands, event);
    }

    public void beforeApply(BroadcastEvent event) {
        beginEvent(event);
    }

    public void afterApply(BroadcastEvent event) {
        endEvent(event);
    }

    public void startEvent(BroadcastEvent event) {
        beginEvent(event);
    }

    public void beginNotification(BroadcastEvent event) {
        beginEvent(event);
    }

    public void endNotification(BroadcastEvent event) {
        endEvent(event);
    }

    public boolean isEmpty() {
        return commands.isEmpty();
    }

    public Collection<BroadcastEvent> getStates() {
        return new ArrayList<>(commands);
    }

    /** Replays the kept commands on a view that has just attached, except those it has already seen. */
    public void deliver(EventTarget view, Set seen) {
        for (BroadcastEvent event : new ArrayList<>(commands)) {
            if (seen.contains(event)) continue;
            event.dispatch(view);
            endEvent(event);
        }
    }
}
