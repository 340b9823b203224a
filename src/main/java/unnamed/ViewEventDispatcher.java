/*
 * Relays four view calls to every attached ViewItemsListener while recording each call as an event
 * object. Each method builds its event, passes it to eventDispatcher.beforeApply, calls the same
 * method on every view in attachedViews, then calls afterApply; both fields come from
 * BaseDialogAction. The inner event classes keep the arguments, so apply can repeat the same call
 * on a target later, and each gives the dispatcher a tag and a strategy class.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Set;

public class ViewEventDispatcher extends BaseDialogAction implements ViewItemsListener {
    @Override
    public void onPreloadDialog(boolean show) {
        ShowPreloadDialogEvent event = new ShowPreloadDialogEvent(show);
        // beforeApply runs even when no view is attached, but afterApply runs only after at least
        // one view got the call; with a null or empty set, the event reaches the dispatcher
        // through beforeApply alone.
        eventDispatcher.beforeApply(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            // attachedViews is cast to Set<ViewItemsListener> unchecked, so an element of another
            // type throws ClassCastException in this loop.
            for (ViewItemsListener view : (Set<ViewItemsListener>) attachedViews) {
                view.onPreloadDialog(show);
            }
            eventDispatcher.afterApply(event);
        }
    }

    @Override
    public void onError(Throwable error) {
        ShowErrorEvent event = new ShowErrorEvent(error);
        eventDispatcher.beforeApply(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (ViewItemsListener view : (Set<ViewItemsListener>) attachedViews) {
                view.onError(error);
            }
            eventDispatcher.afterApply(event);
        }
    }

    @Override
    public void onItemsBound(View source, List list, boolean isShowLabel) {
        // The event keeps the list by reference, so later changes to it show when the event is
        // applied again.
        ShowLabelFilterPopupMenuEvent event = new ShowLabelFilterPopupMenuEvent(source, list, isShowLabel);
        eventDispatcher.beforeApply(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (ViewItemsListener view : (Set<ViewItemsListener>) attachedViews) {
                view.onItemsBound(source, list, isShowLabel);
            }
            eventDispatcher.afterApply(event);
        }
    }

    @Override
    public void onAppRater() {
        ShowAppRaterEvent event = new ShowAppRaterEvent();
        eventDispatcher.beforeApply(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (ViewItemsListener view : (Set<ViewItemsListener>) attachedViews) {
                view.onAppRater();
            }
            eventDispatcher.afterApply(event);
        }
    }

    /**
     * Non-static inner classes: each event holds a reference to the ViewEventDispatcher that
     * created it.
     */
    public class ShowErrorEvent extends DialogEventBase {

        public final Throwable error;

        ShowErrorEvent(Throwable error) {
            // The tag is showError with the ChangeIconDialog strategy class; only
            // ShowLabelFilterPopupMenuEvent uses ReplaceSameTypeAdder.
            super("showError", ChangeIconDialog.class);
            this.error = error;
        }

        @Override
        public void apply(DialogEventTarget target) {
            // Applying this event to a DialogEventTarget that is not a ViewItemsListener throws
            // ClassCastException.
            dispatchTo((ViewItemsListener) target);
        }

        public void dispatchTo(ViewItemsListener dialogNotifier) {
            dialogNotifier.onError(error);
        }
    }

    public class ShowPreloadDialogEvent extends DialogEventBase {

        public final boolean show;

        ShowPreloadDialogEvent(boolean show) {
            super("showPreloadDialog", ChangeIconDialog.class);
            this.show = show;
        }

        @Override
        public void apply(DialogEventTarget target) {
            dispatchTo((ViewItemsListener) target);
        }

        public void dispatchTo(ViewItemsListener dialogNotifier) {
            dialogNotifier.onPreloadDialog(show);
        }
    }

    public class ShowLabelFilterPopupMenuEvent extends DialogEventBase {

        public final View view;
        public final List list;
        public final boolean showLabels;

        ShowLabelFilterPopupMenuEvent(View view, List list, boolean showLabels) {
            // ReplaceSameTypeAdder is the one strategy here that differs from ChangeIconDialog.
            super("showLabelFilterPopupMenu", ReplaceSameTypeAdder.class);
            this.view = view;
            this.list = list;
            this.showLabels = showLabels;
        }

        @Override
        public void apply(DialogEventTarget target) {
            dispatchTo((ViewItemsListener) target);
        }

        public void dispatchTo(ViewItemsListener dialogNotifier) {
            dialogNotifier.onItemsBound(view, list, showLabels);
        }
    }

    public class ShowAppRaterEvent extends DialogEventBase {

        ShowAppRaterEvent() {
            // Carries no data, so applying it again always makes the same onAppRater call.
            super("showAppRater", ChangeIconDialog.class);
        }

        @Override
        public void apply(DialogEventTarget target) {
            dispatchTo((ViewItemsListener) target);
        }

        public void dispatchTo(ViewItemsListener dialogNotifier) {
            dialogNotifier.onAppRater();
        }
    }
}
