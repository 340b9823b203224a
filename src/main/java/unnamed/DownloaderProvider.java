/*
 * Lazily looks up the FileDownloader in the Koin root scope, for use as a lazy initializer. The
 * qualifier and parameter supplier given at construction are passed to the lookup each time invoke
 * runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.downloader.FileDownloader;

public final class DownloaderProvider
extends Lambda
implements Function0 {
    final KoinComponent koin;
    final Qualifier qualifier;
    final Function0 parameters;

    public DownloaderProvider(KoinComponent koinComponent, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.koin = koinComponent;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koin;
        Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        // DownloadEulaPresenter builds this with both set to null.
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.getKotlinClass(FileDownloader.class), koinQualifier, function0);
    }
}
