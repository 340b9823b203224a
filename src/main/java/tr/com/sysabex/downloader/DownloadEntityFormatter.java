/*
 * Formats one download entity as the text "id=<uuid> name=<name>", which DownloadQueue uses for
 * each item when it writes its log line.
 */
package tr.com.sysabex.downloader;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.Intrinsics;
import unnamed.Lambda;

final class DownloadEntityFormatter extends Lambda<CharSequence> implements Function1<DownloadFileEntity, CharSequence> {
    /**
     * A single shared instance is used, since the formatter keeps no state.
     */
    public static final DownloadEntityFormatter INSTANCE = new DownloadEntityFormatter();

    DownloadEntityFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(DownloadFileEntity it) {
        Intrinsics.g(it, "it");
        return "id=" + it.getUuid() + " name=" + it.getName();
    }
}
