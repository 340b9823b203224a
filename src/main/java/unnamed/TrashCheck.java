/*
 * Singleton check that throws TrashedFileException when a MediaItemVo's status equals "TRASHED".
 * Used in doOnSuccess, it turns a trashed item into an error. The catch passes every throwable to
 * sneakyThrow, so the exception reaches RxJava as thrown.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.MediaItemVo;
import tr.com.sysabex.exceptions.TrashedFileException;
import kotlin.Unit;

final class TrashCheck extends Lambda implements Function1 {
    public static final TrashCheck INSTANCE = new TrashCheck();

    TrashCheck() {
        super(1);
    }

    public final void checkNotTrashed(MediaItemVo mediaItemVo) {
        try {
            // Any other status, for example an active one, returns normally and the item passes
            // through.
            if (Intrinsics.areEqual(mediaItemVo.getStatus(), "TRASHED")) {
                throw new TrashedFileException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        checkNotTrashed((MediaItemVo) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
