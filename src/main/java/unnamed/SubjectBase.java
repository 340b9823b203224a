package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * An Observable that is also an Observer: what it receives it hands to its own subscribers.
 */
public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {
}
