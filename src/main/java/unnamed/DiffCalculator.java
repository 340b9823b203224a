/*
 * A stateless singleton function that maps a DiffUtil callback to a Single holding its DiffResult.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

final class DiffCalculator extends Lambda implements Function1 {
    public static final DiffCalculator INSTANCE = new DiffCalculator();

    DiffCalculator() {
        super(1);
    }

    /**
     * The diff is computed on the calling thread before the Single exists, so the caller's
     * scheduler decides where the work runs.
     */
    public final SingleSource calculate(DiffUtil.Callback diffCallback) {
        return Single.just(DiffUtil.calculateDiff(diffCallback));
    }

    @Override
    public Object invoke(Object object) {
        return calculate((DiffUtil.Callback) object);
    }
}
