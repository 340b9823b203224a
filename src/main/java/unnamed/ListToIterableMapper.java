/*
 * Singleton one-argument function that turns a List into an Observable emitting each element in
 * order. NonNullNameTransformer uses it to flatten an emitted list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

final class ListToIterableMapper extends Lambda implements Function1 {
    public static final ListToIterableMapper instance = new ListToIterableMapper();
    ListToIterableMapper() {
        super(1);
    }
    public final ObservableSource toObservable(List list) {
        return Observable.fromIterable(list);
    }
    @Override
    public Object invoke(Object o) {
        return toObservable((List) o);
    }
}
