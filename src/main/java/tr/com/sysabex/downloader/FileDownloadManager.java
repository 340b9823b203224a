/*
 * Downloads files into a temp folder in app storage and turns each download's callbacks into an
 * RxJava stream of the file Uri. startDownload reads the user token, and on subscription
 * StartDownloadFunction prepares the target file, starts DownloadService and enqueues the download
 * with this manager as the callback. It then stores a PublishSubject and the file Uri under the id
 * that comes back. The callbacks look up those maps by id: progress is posted on EventBus, and an
 * end with cause COMPLETED emits the Uri and completes the stream, while any other cause errors
 * it. Entries are dropped per id when a download ends, or all together by cancelAll.
 */
package tr.com.sysabex.downloader;

import android.content.Context;
import android.net.Uri;
import android.util.LongSparseArray;

import androidx.core.util.LongSparseArrayKt;

import com.sysabex.lifebox.business.R;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.data.bus.InnerDownloadProgressEvent;
import tr.com.sysabex.providers.files.LifeboxFilesProvider;

import unnamed.DownloadCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.AppLogger;
import unnamed.NoOpHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.core.Single;

public final class FileDownloadManager implements DownloadCallback {
    private final Context context;
    private final UserSessionStorage userSessionStorage;
    /**
     * Keyed by download id; onProgress uses it to map progress back to the file Uri.
     */
    private final LongSparseArray<Uri> uris;
    /**
     * Keyed by download id. An entry lives from enqueue until its end callback or cancelAll, and
     * end callbacks for ids that are not here are ignored.
     */
    private final LongSparseArray<PublishSubject<Uri>> subjects;

    public FileDownloadManager(Context context, UserSessionStorage userSessionStorage) {
        Intrinsics.g(context, "context");
        Intrinsics.g(userSessionStorage, "userSessionStorage");
        this.context = context;
        this.userSessionStorage = userSessionStorage;
        this.subjects = new LongSparseArray<>();
        this.uris = new LongSparseArray<>();
    }

    /**
     * Throws when the folder is missing and mkdirs fails; a path that already exists is accepted
     * as it is.
     */
    private final void ensureDirectory(File file) {
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("Can't create directory");
        }
    }

    /**
     * Adapts the Function1 to the mapper that flatMapObservable expects; the cast relies on
     * StartDownloadFunction returning an ObservableSource.
     */
    private static final ObservableSource invokeStartDownload(Function1 function1, Object obj) {
        return (ObservableSource) function1.invoke(obj);
    }

    // Prepares the temp directory and removes an older file with the same name
    private final String getTempFilePath(String fileName) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        File externalFilesDir = this.context.getExternalFilesDir(null);
        File file;
        if (externalFilesDir != null) {
            file = new File(externalFilesDir, "temp_ext");
        } else {
            File filesDir = this.context.getFilesDir();
            file = new File(filesDir, "temp_ext");
        }
        ensureDirectory(file);
        deleteFileIfExists(file, fileName);
        String absolutePath = file.getAbsolutePath();
        Intrinsics.f(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }

    /**
     * A missing file is not an error; the method throws only if the file exists and cannot be
     * deleted.
     */
    private final void deleteFileIfExists(File file, String str) {
        File fileToDelete = new File(file, str);
        if (fileToDelete.exists() && !fileToDelete.delete()) {
            throw new RuntimeException("Can't delete file");
        }
    }

    static final class StartDownloadFunction extends Lambda<ObservableSource<? extends Uri>> implements Function1<String, ObservableSource<? extends Uri>> {
        /**
         * When this is zero, the empty target file is created before the download is enqueued.
         */
        final long offset;
        final String url;
        final FileDownloadManager owner;
        final String filename;

        StartDownloadFunction(FileDownloadManager owner, String url, String filename, long offset) {
            super(1);
            this.owner = owner;
            this.url = url;
            this.filename = filename;
            this.offset = offset;
        }

        @Override // kotlin.jvm.functions.Function1
        public final ObservableSource<? extends Uri> invoke(String token) {
            try {
                String tempFilePath = owner.getTempFilePath(filename);
                File file = new File(tempFilePath, filename);
                if (!file.exists() && offset == 0L) {
                    file.createNewFile();
                }
                // The file is exposed through the app's provider, and this Uri is both the
                // download target and the value emitted on success.
                Uri uri = LifeboxFilesProvider.Companion.getUriForFile(owner.context, file);
                DownloadService.Companion companion = DownloadService.Companion;
                // The service is started before each enqueue; the code stops it in cancelAll and
                // in the COMPLETED branch of onFailure.
                companion.startService(owner.context);
                Context context = owner.context;
                Intrinsics.d(token);
                // This manager is passed as the callback, so the id returned here is the key that
                // every later callback uses.
                long downLoadId = companion.enqueueDownload(context, url, token, uri, null, null, null, false, null, owner);
                // This subject is the stream the subscriber receives, and onFailure later
                // completes it or errors it.
                PublishSubject downloadSubject = PublishSubject.create();
                owner.subjects.put(downLoadId, downloadSubject);
                owner.uris.put(downLoadId, uri);
                return downloadSubject;
            } catch (Throwable thrown) {
                // IOException from createNewFile and the RuntimeExceptions from the directory
                // helpers propagate unwrapped, and flatMapObservable delivers them to the
                // subscriber as onError.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions such as IOException without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The token is read when this method is called. File preparation and enqueueing run only when
     * the returned Observable is subscribed, and they run again on each new subscription.
     */
    public final Observable<Uri> startDownload(String url, String filename, long offset) {
        Intrinsics.g(url, "url");
        Intrinsics.g(filename, "filename");
        String token = this.userSessionStorage.getUserToken();
        Intrinsics.d(token);
        Single tokenSingle = Single.just(token);
        Function1 function = new StartDownloadFunction(this, url, filename, offset);
        Observable<Uri> observable = tokenSingle.flatMapObservable(value -> invokeStartDownload(function, value));
        Intrinsics.f(observable, "flatMapObservable(...)");
        return observable;
    }

    /**
     * Cancels each tracked id in the OkDownload dispatcher and then clears both maps without
     * emitting, so current subscribers receive no further value, completion or error.
     */
    public final void cancelAll() {
        Iterator<Long> it = LongSparseArrayKt.keyIterator(this.subjects);
        while (it.hasNext()) {
            long key = it.next().longValue();
            // The dispatcher takes int task ids, so each long key is narrowed to int.
            OkDownload.with().downloadDispatcher().cancel((int) key);
        }
        this.uris.clear();
        this.subjects.clear();
        DownloadService.Companion.stopService(this.context);
    }

    @Override // unnamed.DownloadCallback
    public void onProgress(long downLoadId, long current, long total) {
        Uri uri = this.uris.get(downLoadId);
        if (uri != null) {
            EventBus.getDefault().post(new InnerDownloadProgressEvent(uri, current, total));
        }
    }

    @Override // unnamed.DownloadCallback
    public void onFailure(long downLoadId, Uri uri, EndCause cause, Exception exception) {
        Intrinsics.g(cause, "cause");
        PublishSubject<Uri> subject = this.subjects.get(downLoadId);
        if (subject == null) {
            return;
        }
        if (cause == EndCause.COMPLETED && uri != null) {
            // The id is untracked before emitting, so code reacting to onNext finds no entry for
            // it.
            this.subjects.remove(downLoadId);
            this.uris.remove(downLoadId);
            DownloadService.Companion.stopService(this.context);
            subject.onNext(uri);
            subject.onComplete();
            return;
        }
        AppLogger.instance.logDownload("Download EndCause: " + cause.name() + " (" + (exception != null ? exception.getMessage() : null) + ")");
        // The original exception is only logged; the subscriber gets an IllegalStateException
        // carrying the localized download-failed text.
        subject.onError(new IllegalStateException(this.context.getString(R.string.exo_download_failed)));
        this.subjects.remove(downLoadId);
        this.uris.remove(downLoadId);
    }

    @Override // unnamed.DownloadCallback
    public void onComplete(long downLoadId, Uri uri, long size) {
        Intrinsics.g(uri, "uri");
        FileUtils.instance.setFileSize(this.context, uri, (int) size);
    }

    @Override // unnamed.DownloadCallback
    public void onCancel(long downLoadId) {
        NoOpHelper.consume(this, downLoadId);
    }
}
