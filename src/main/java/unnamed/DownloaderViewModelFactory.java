/*
 * Builds an OfficeFileDownloadViewModel whose single dependency, the FileDownloader, is fetched
 * from the scope; invoke casts its two untyped arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.downloader.FileDownloader;

final class DownloaderViewModelFactory extends Lambda implements Function2 {

    public static final DownloaderViewModelFactory instance = new DownloaderViewModelFactory();

    DownloaderViewModelFactory() {
        super(2);
    }

    public final OfficeFileDownloadViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is only null-checked; this view model takes no caller values.
        Intrinsics.checkNotNullParameter(params, "it");
        // A scope entry of another type fails at this cast.
        return new OfficeFileDownloadViewModel((FileDownloader) scope.get(Reflection.getOrCreateKotlinClass(FileDownloader.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
