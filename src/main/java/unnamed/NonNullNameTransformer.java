/*
 * Turns a Single emitting a list into a Single of a new list that keeps, in their original order,
 * only the elements whose name is non-null. The list is flattened into an Observable with
 * ListToIterableMapper, filtered with NameNotNullPredicate and collected again with toList. An
 * empty list, or one with no named elements, yields an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class NonNullNameTransformer implements SingleTransformer {
    private static final ObservableSource applyMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (ObservableSource) function1.invoke(obj);
    }
    private static final boolean applyPredicate(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The predicate's boxed Boolean is unboxed here for filter.
        return (Boolean) function1.invoke(obj);
    }

    @Override
    public SingleSource apply(Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        Function1 listToIterable = ListToIterableMapper.instance;
        Observable observable = upstream.flatMapObservable(o -> applyMapper(listToIterable, o));
        Function1 nameNotNull = NameNotNullPredicate.instance;
        Single<List<Object>> single = observable
            .filter(o -> applyPredicate(nameNotNull, o))
            .toList();
        Intrinsics.checkNotNullExpressionValue(single, "toList(...)");
        return single;
    }
}
