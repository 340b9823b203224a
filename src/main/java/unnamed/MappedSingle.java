/*
 * Implements Single.map by wrapping each subscriber in an observer that applies mapper to the
 * upstream success value. Every subscribe call subscribes source afresh with a new wrapper. The
 * upstream Disposable is passed straight through, so disposing downstream disposes the source.
 * Errors from upstream pass unchanged. A mapper that throws or returns null produces onError
 * instead of onSuccess.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Maps the onSuccess value of the upstream using a function.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public final class MappedSingle<T, R> extends Single<R> {

  final SingleSource source;

  final Function mapper;

  public MappedSingle(SingleSource source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  protected void subscribeActual(SingleObserver observer) {
    // Subscribes source once per downstream observer, so an upstream with side effects repeats
    // them for each subscriber.
    source.subscribe(new MapSingleObserver<>(observer, mapper));
  }

  static final class MapSingleObserver<T, R> implements SingleObserver {

    final SingleObserver downstream;

    final Function mapper;

    MapSingleObserver(SingleObserver actual, Function mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Passes the upstream Disposable without wrapping it, because this operator holds no state
      // that needs cancelling.
      downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
      Object v;
      try {
        // With mapper x -> x * 2 and upstream value 3, downstream receives 6. A null result
        // becomes a NullPointerException with this message.
        v = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
      } catch (Throwable ex) {
        // Fatal errors such as VirtualMachineError are rethrown rather than delivered, and only
        // the others go to onError.
        Exceptions.throwIfFatal(ex);
        onError(ex);
        // The return keeps a failed mapping from also reaching downstream.onSuccess.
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
