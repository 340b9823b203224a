/*
 * Turns the system document picker (ACTION_OPEN_DOCUMENT with multi-select) into an RxJava Single
 * of picked URIs. onCreate must run first to register the launcher with the owner's registry.
 * pickFiles then builds a Single whose subscription stores the emitter in callback and launches
 * the picker. When the picker returns, parseResult either emits directly (single pick, cancel,
 * error) or returns a multi-pick list, which the registry passes through onActivityResult to
 * deliverResult. callback and inProgress are the state shared by both paths, and each path clears
 * them once it has emitted.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import tr.com.sysabex.filepicker.PickFileException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Wraps an OPEN_DOCUMENT pick as an Single. Results reach the held emitter either from parseResult or
 * through onActivityResult.
 */
public final class FilePickContract extends ActivityResultContract<String, List<? extends Uri>> implements ActivityResultCallback<List<? extends Uri>>, DefaultLifecycleObserver {
    /**
     * When true, subscribing does not launch the picker; it is set on launch and cleared once a
     * result or error is handled.
     */
    private boolean inProgress;
    private ActivityResultLauncher<String> launcher;
    private final ActivityResultRegistry registry;
    /**
     * Emitter of the pending pick; non-null and undisposed means a pick is outstanding.
     */
    private SingleEmitter callback = null;
    /**
     * Last list stored by pickFiles; when non-null, pickFiles replays it instead of opening the
     * picker.
     */
    private List<? extends Uri> results = null;

    /**
     * inProgress seeds the launch guard; passing true stops PickEmitter from launching until it is
     * reset.
     */
    public FilePickContract(ActivityResultRegistry activityResultRegistry, boolean inProgress) {
        Intrinsics.checkNotNullParameter(activityResultRegistry, "registry");
        this.registry = activityResultRegistry;
        this.inProgress = inProgress;
    }

    public final Single<List<Uri>> pickFiles() {
        Single single;
        SingleEmitter emitter = this.callback;
        // True when there is no emitter or it has been disposed; otherwise a pick is pending and
        // the method throws below.
        if (!((emitter == null || emitter.isDisposed()) ? false : true)) {
            List<? extends Uri> list = this.results;
            if (list != null) {
                Intrinsics.checkNotNull(list);
                single = Single.just(list);
            } else {
                single = Single.create(new PickEmitter());
            }
            Function1<List<? extends Uri>, kotlin.Unit> rememberResults = new Function1<List<? extends Uri>, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(List<? extends Uri> picked) {
                    results = picked;
                    return kotlin.Unit.INSTANCE;
                }
            };
            Function2<List<? extends Uri>, Throwable, kotlin.Unit> clearResults = new Function2<List<? extends Uri>, Throwable, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(List<? extends Uri> picked, Throwable error) {
                    results = null;
                    return kotlin.Unit.INSTANCE;
                }
            };
            // doOnSuccess stores the list, then doOnEvent, which runs after it, resets results to
            // null on success and on error alike.
            Single pickSingle = single.doOnSuccess(picked -> rememberResults.invoke((List<? extends Uri>) picked))
                    .doOnEvent((picked, error) -> clearResults.invoke((List<? extends Uri>) picked, (Throwable) error));
            Intrinsics.checkNotNullExpressionValue(pickSingle, "doOnEvent(...)");
            return pickSingle;
        }
        throw new IllegalStateException("Pick image already in progress.");
    }

    // Keeps the emitter and opens the file picker unless a pick is already running.
    private final class PickEmitter implements SingleOnSubscribe {

        public PickEmitter() {
        }

        @Override
        public void subscribe(SingleEmitter emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // The emitter is stored before the guard, so a subscriber arriving during a running
            // pick takes over the pending result without relaunching.
            FilePickContract.this.callback = emitter;
            if (FilePickContract.this.getInProgress()) {
                return;
            }
            FilePickContract.this.setInProgress(true);
            ActivityResultLauncher activityResultLauncher = FilePickContract.this.launcher;
            if (activityResultLauncher == null) {
                // Throws if onCreate has not yet registered the launcher.
                Intrinsics.throwUninitializedPropertyAccessException("filePickerActivityLauncher");
                activityResultLauncher = null;
            }
            // The argument reaches createIntent as the MIME type, so any file type can be picked.
            activityResultLauncher.launch("*/*");
        }
    }

    public final boolean getInProgress() {
        return this.inProgress;
    }

    public final void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Null results, such as those parseResult returns after emitting itself, are ignored. callback
     * and inProgress are cleared before emitting, so a pick started from the success handler can
     * launch.
     */
    public void deliverResult(List<? extends Uri> result) {
        if (this.callback == null || result == null) {
            return;
        }
        SingleEmitter emitter = this.callback;
        Intrinsics.checkNotNull(emitter);
        this.callback = null;
        this.inProgress = false;
        emitter.onSuccess(result);
    }

    @Override
    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Multi-select is always requested, and only openable documents of the given MIME type are
        // offered.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType(input).putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return intent;
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        // Without a pending emitter the result is dropped, and the null return reaches
        // onActivityResult, which ignores it.
        SingleEmitter emitter = this.callback;
        if (emitter == null) {
            return null;
        }
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; a cancel fails with PickFileException(true),
        // and any other code fails with a wrapped UnsupportedOperationException.
        if (resultCode != -1) {
            if (resultCode != 0) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
                SingleEmitter currentEmitter = this.callback;
                Intrinsics.checkNotNull(currentEmitter);
                currentEmitter.onError(new PickFileException(unsupportedOperationException));
            } else {
                Intrinsics.checkNotNull(emitter);
                emitter.onError(new PickFileException(true));
            }
        } else if (intent != null) {
            // Multi-select answers carry ClipData; for example, three picked files give a
            // three-URI list. That list is returned without clearing state, so the registry passes
            // it on and deliverResult emits it.
            if (intent.getClipData() != null) {
                ArrayList uris = new ArrayList();
                ClipData clipData = intent.getClipData();
                Intrinsics.checkNotNull(clipData);
                int itemCount = clipData.getItemCount();
                for (int index = 0; index < itemCount; index++) {
                    ClipData itemClipData = intent.getClipData();
                    Intrinsics.checkNotNull(itemClipData);
                    uris.add(itemClipData.getItemAt(index).getUri());
                }
                return uris;
            }
            // A single pick arrives as the intent's data URI and is emitted here as a one-element
            // list.
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            List uriList = CollectionsKt.listOf(data);
            SingleEmitter currentEmitter = this.callback;
            Intrinsics.checkNotNull(currentEmitter);
            currentEmitter.onSuccess(uriList);
        } else {
            Intrinsics.checkNotNull(emitter);
            emitter.onError(new PickFileException(new IllegalStateException()));
        }
        // Reached for single picks, cancels, errors and an OK result without an intent, which
        // is reported as an error.
        this.callback = null;
        this.inProgress = false;
        return null;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        // Registers under a fixed key with this object as both contract and callback; the
        // registration follows the owner's lifecycle.
        this.launcher = this.registry.register("REGISTRY_KEY_FILE_PICKER", owner, this, this);
    }

    @Override
    public void onActivityResult(List<? extends Uri> list) {
        // Receives the list parseResult returned, which is null on the paths that already emitted.
        deliverResult(list);
    }
}
