/*
 * A shared one-argument function that turns a list into an RxJava Observable emitting each element
 * in order and then completing. ListPipeline uses it to stream a page's entities.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

final class ToObservableList extends Lambda implements Function1 {
    public static final ToObservableList INSTANCE = new ToObservableList();

    ToObservableList() {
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
