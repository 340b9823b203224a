package tr.com.sysabex.data.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sysabex.data.ui.FileOperationStatusVo;
import unnamed.SnackbarMessage;

/** A finished copy or move hands its event to the subscribers of the app's event bus. */
@RunWith(RobolectricTestRunner.class)
public class BusEventsTest {
    public static class Subscriber {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onRefresh(RefreshPageEvent event) {
            received.add(event);
        }

        /** Ahead of the screens, which handle the move once and take the sticky event away (others may be left registered). */
        @Subscribe(sticky = true, priority = 1)
        public void onMoved(FilesMovedEvent event) {
            received.add(event);
            received.add(EventBus.getDefault().getStickyEvent(FilesMovedEvent.class));
        }
    }

    private static void finish(SnackbarMessage task) {
        new FileOperationStatusVo(task, true, true, false, true, true, false, 1, 1).executeTaskOperation();
    }

    @Test
    public void finishedOperationsReachSubscribers() {
        EventBus.getDefault().removeStickyEvent(FilesMovedEvent.class);
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        finish(new SnackbarMessage.CopySnackbar("acc", "folder"));
        EventBus.getDefault().unregister(subscriber);
        assertEquals(new RefreshPageEvent("acc", "folder"), subscriber.received.get(0));

        // The moved event is posted sticky, so a screen registered later still gets it until a screen handles it.
        Subscriber moves = new Subscriber();
        EventBus.getDefault().register(moves);
        finish(new SnackbarMessage.MoveSnackbar(2, "p", "t", Collections.singletonList("f1")));
        EventBus.getDefault().unregister(moves);
        EventBus.getDefault().removeStickyEvent(FilesMovedEvent.class);
        assertEquals("t", ((FilesMovedEvent) moves.received.get(0)).getTargetFolderUuid());
        assertSame(moves.received.get(0), moves.received.get(1));
    }
}
