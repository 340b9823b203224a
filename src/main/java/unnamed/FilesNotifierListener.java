/*
 * Presenter that registers itself with a FilesNotifier for a file and relays each change event to
 * its view state. The notifier is resolved lazily through FilesNotifierInitializer on the first
 * watchFile or stopWatching call. onFileChanged rejects a null event before casting the view state
 * to FileChangedListener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.ui.FileChangedEvent;
import tr.com.sysabex.data.ui.FileIdentity;
import tr.com.sysabex.filesnotifier.FilesNotifier;
import kotlin.Lazy;

public final class FilesNotifierListener extends BaseKoinPresenter implements FileChangeListener {
    
    private final FilesNotifier getFilesNotifier() {
        return (FilesNotifier)this.filesNotifier.getValue();
    }
    
    @Override
    public void onFileChanged(FileChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((FileChangedListener)getViewState()).onFileChanged(event);
    }
    
    public final void watchFile(FileIdentity fileIdentity) {
        getFilesNotifier().watch(this, fileIdentity);
    }
    
    public final void stopWatching() {
        getFilesNotifier().removeListener(this);
    }
    
    private final Lazy filesNotifier = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FilesNotifierInitializer(this, (Qualifier)null, (Function0)null));
}
