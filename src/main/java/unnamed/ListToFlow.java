/*
 * A shared one-argument function that turns a list into an RxJava Observable. The Observable emits
 * each element in iteration order and then completes, and an empty list completes at once.
 * loadCachedItems uses it to stream cached records.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

final class ListToFlow extends Lambda implements Function1 {
    public static final ListToFlow INSTANCE = new ListToFlow();

    ListToFlow() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return toObservable((List) obj);
    }

    public final ObservableSource toObservable(List list) {
        return Observable.fromIterable(list);
    }
}
