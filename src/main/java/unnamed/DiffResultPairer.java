/*
 * A function that pairs a DiffResult with the list it was computed for. It returns Pair(newList,
 * diffResult), so the consumer gets the new data and its diff together.
 */
package unnamed;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

final class DiffResultPairer extends Lambda implements Function1 {
    final List newList;

    DiffResultPairer(List newList) {
        super(1);
        this.newList = newList;
    }

    public final Pair pairWithList(DiffUtil.DiffResult diffResult) {
        return Pair.create(newList, diffResult);
    }

    @Override
    public Object invoke(Object object) {
        return pairWithList((DiffUtil.DiffResult) object);
    }
}
