package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the onSuccess value of the upstream using a function.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public final class MappedSingle<T, R> extends Single<R> {

  final EventListener source;

  final Function mapper;

  public MappedSingle(EventListener source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  protected void subscribeActual(ValueObserver observer) {
    source.subscribe(new MapSingleObserver<>(observer, mapper));
  }

  static final class MapSingleObserver<T, R> implements ValueObserver {

    final ValueObserver downstream;

    final Function mapper;

    MapSingleObserver(ValueObserver actual, Function mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    /**
     * Mapper failures and null results become onError, while throwIfFatal rethrows fatal errors
     * instead. downstream.onSuccess runs only after a successful mapping.
     */
    @Override
    public void onSuccess(Object value) {
      Object v;
      try {
        v = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
      } catch (Throwable ex) {
        ErrorHandler.throwIfFatal(ex);
        onError(ex);
        return;
      }

      downstream.onSuccess(v);
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }
  }
}
