/*
 * Supplies the FileDownloadManager from the Koin root scope, looked up by class with the stored
 * qualifier and parameters. The presenter holds it in a Lazy and uses it to start and cancel
 * downloads for opening and sharing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.downloader.FileDownloadManager;

public final class FileDownloadManagerProvider extends Lambda implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public FileDownloadManagerProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The presenter passes no qualifier, so the default FileDownloadManager binding is taken.
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FileDownloadManager.class), qualifier, parameters);
    }
}
