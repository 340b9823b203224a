/*
 * Error handler for a Single that turns the page's loading indicator off and recovers with the
 * entity captured at construction. A failure therefore reaches downstream as that original entity
 * instead of an error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FileInfoEntity;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class FallbackOnError extends Lambda implements Function1 {
    final MediaDetailViewModel viewModel;
    final FileInfoEntity entity;

    FallbackOnError(MediaDetailViewModel mediaDetailViewModel, FileInfoEntity fileInfoEntity) {
        super(1);
        this.viewModel = mediaDetailViewModel;
        this.entity = fileInfoEntity;
    }

    /**
     * Turns off the loading flag that OpenUrlAction may have set, whether or not the failure came
     * after it.
     */
    public final SingleSource recoverWithEntity(Throwable th) {
        ((PreviewView) this.viewModel.view()).setLoading(false);
        return Single.just(this.entity);
    }

    @Override
    public final Object invoke(Object obj) {
        return recoverWithEntity((Throwable) obj);
    }
}
