/*
 * Relays three events (a file change, a preload dialog visibility flag and an app rater request)
 * from one listener to every view in attachedViews. Each handler wraps the event in a
 * BroadcastEvent subclass, passes it to presenterStore.beginNotification, calls the same method on
 * each attached view, then passes it to endNotification. Each inner event class keeps the call's
 * argument, so its dispatch can cast a target to FileChangedListener and repeat the matching
 * callback with it. A target of another type throws ClassCastException. attachedViews and
 * presenterStore are inherited from MvpPresenterBase.
 */
package unnamed;

import java.util.Set;

import tr.com.sysabex.data.ui.FileChangedEvent;

public class FileEventDispatcher extends MvpPresenterBase implements FileChangedListener {

    public class PreloadDialogNotification extends BroadcastEvent {
        /**
         * Captured at construction so dispatch repeats the same visibility the views were given.
         */
        public final boolean visible;
        @Override
        public void dispatch(EventTarget o) {
            invokeListener((FileChangedListener)o);
        }
        PreloadDialogNotification(boolean visible) {
            super("showPreloadDialog", ListUpdater.class);
            this.visible = visible;
        }

        public void invokeListener(FileChangedListener listener) {
            listener.onPreloadDialog(visible);
        }
    }

    public class AppRaterNotification extends BroadcastEvent {
        @Override
        public void dispatch(EventTarget o) {
            invokeListener((FileChangedListener)o);
        }
        AppRaterNotification() {
            super("showAppRater", ListUpdater.class);
        }

        public void invokeListener(FileChangedListener listener) {
            listener.onAppRaterRequested();
        }
    }

    public class FileChangedNotification extends BroadcastEvent {
        @Override
        public void dispatch(EventTarget o) {
            invokeListener((FileChangedListener)o);
        }

        /**
         * Same event object the views receive, kept so dispatch can hand it to another target.
         */
        public final FileChangedEvent event;

        FileChangedNotification(FileChangedEvent e) {
            super("onFileChanged", ListUpdater.class);
            event = e;
        }

        public void invokeListener(FileChangedListener listener) {
            listener.onFileChanged(event);
        }
    }


    @Override
    public void onFileChanged(FileChangedEvent e) {
        FileChangedEvent event = e;
        FileChangedNotification notification = new FileChangedNotification(e);
        this.presenterStore.beginNotification(notification);
        // Views are called only when the set exists and has at least one member; otherwise the
        // method returns here.
        if((this.attachedViews == null) || this.attachedViews.isEmpty())
            return;
        Set<FileChangedListener> views = this.attachedViews;
        // Iterates the shared set directly, so a view that attaches or detaches during its
        // callback changes the set being looped over.
        for (FileChangedListener view : views) {
            view.onFileChanged(event);
        }
        this.presenterStore.endNotification(notification);
        return;
    }

    @Override
    public void onPreloadDialog(boolean b) {
        boolean visible = b;
        PreloadDialogNotification notification = new PreloadDialogNotification(b);
        this.presenterStore.beginNotification(notification);

        // Same guard as in onFileChanged: a null or empty view set ends the call here.
        if((this.attachedViews == null) || this.attachedViews.isEmpty())
            return;

        Set<FileChangedListener> views = this.attachedViews;
        for (FileChangedListener view : views) {
            view.onPreloadDialog(visible);
        }
        this.presenterStore.endNotification(notification);
        return;
    }

    @Override
    public void onAppRaterRequested() {
        AppRaterNotification notification = new AppRaterNotification();
        this.presenterStore.beginNotification(notification);

        // No argument to carry, so only the guard and the loop differ from the other handlers.
        if((this.attachedViews == null) || this.attachedViews.isEmpty())
            return;

        Set<FileChangedListener> views = this.attachedViews;
        for (FileChangedListener view : views) {
            view.onAppRaterRequested();
        }
        this.presenterStore.endNotification(notification);
        return;
    }
}
