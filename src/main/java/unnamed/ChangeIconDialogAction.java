/*
 * Presenter that relays a change-icon request to its attached views. onShowChangeIcon wraps the
 * icon in an event, hands that event to presenterStore before and after delivery, and calls every
 * attached ChangeIconListener directly. The event's own dispatch makes the same call for a single
 * target.
 */
package unnamed;

import java.util.Set;

public class ChangeIconDialogAction extends MvpPresenterBase implements ChangeIconListener {

    public class ShowChangeIconEvent extends BroadcastEvent {

        public final LauncherIcon data;

        ShowChangeIconEvent(final LauncherIcon data) {
            // The event name and ListUpdater.class go to BroadcastEvent, and data keeps the icon
            // for dispatch.
            super("showChangeIconDialog", ListUpdater.class);
            this.data = data;
        }

        @Override
        public void dispatch(final EventTarget target) {
            notifyListener((ChangeIconListener) target);
        }

        public void notifyListener(final ChangeIconListener listener) {
            listener.onShowChangeIcon(data);
        }
    }

    @Override
    public void onShowChangeIcon(final LauncherIcon data) {
        final ShowChangeIconEvent event = new ShowChangeIconEvent(data);
        presenterStore.beforeApply(event);
        Set set = this.attachedViews;
        // When no views are attached, beforeApply has already run and afterApply is skipped.
        if (set != null && !set.isEmpty()) {
            for (final ChangeIconListener listener : (Set<ChangeIconListener>) this.attachedViews) {
                listener.onShowChangeIcon(data);
            }

            presenterStore.afterApply(event);
        }
    }
}
