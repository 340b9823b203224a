/*
 * Exercises the operator classes through RxJava test observers, checking the values, errors,
 * threads and timing each one produces. Threading is checked with a single-thread executor and
 * Robolectric's main looper, which holds posted work until it is idled. Timing is checked with
 * TestScheduler, whose virtual clock moves only when the test advances it. The last test checks
 * that a list's size stays correct through changes made by its iterator and its sub-lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The operator copies that the repositories and presenters run on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxOperatorsTest {

    @Test
    public void subscribeOnExecutorThenObserveOnMainThread() throws Exception {
        // The thread factory names the worker "rx-io", so the emitted value shows which thread ran
        // the callable.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "rx-io"));
        List<String> seen = new ArrayList<>();
        new SingleSubscribeOn(Single.fromCallable(() -> Thread.currentThread().getName()),
                new ExecutorScheduler(executor, false, false))
                .observeOn(new HandlerScheduler(new Handler(Looper.getMainLooper()), false))
                .subscribe(name -> seen.add(name + "@" + Thread.currentThread().getName()));
        // Shutting the executor down and waiting for it ends the upstream work; after that only
        // the main-thread delivery can still be pending.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The main looper has not been idled, so the delivery posted to the Handler has not run
        // yet.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The value was computed on "rx-io" and the consumer ran on the main thread, which gives
        // "rx-io@" plus the main thread's name.
        assertEquals(List.of("rx-io@" + Looper.getMainLooper().getThread().getName()), seen);
    }

    @Test
    public void retryResubscribesWhileThePredicateAllows() {
        AtomicInteger calls = new AtomicInteger();
        // The callable throws on calls 1 and 2 and returns 3 on call 3.
        Observable<Integer> flaky = Observable.fromCallable(() -> {
            if (calls.incrementAndGet() < 3) throw new IOException("down");
            return calls.get();
        });
        // Two failures and then a success are expected to reach the observer as the single value
        // 3.
        new FlowableRetryWhen(flaky, (count, e) -> (Integer) count < 3).test().assertValue(3);
        // Starting from -10, the callable keeps throwing until the 13th call, so the predicate
        // stops the retries first and the IOException reaches the observer.
        calls.set(-10);
        new FlowableRetryWhen(flaky, (count, e) -> (Integer) count < 3).test().assertError(IOException.class);
    }

    @Test
    public void flatMapAndZipOfTwoSources() {
        new SingleFlatMap<Integer, Integer>(Single.just(2), v -> Single.just(v * 10)).test().assertValue(20);
        // A mapper that throws is expected to end the Single with an error, not to throw from
        // subscribe.
        new SingleFlatMap<Integer, Integer>(Single.just(2), v -> { throw new IOException("map"); })
                .test().assertError(IOException.class);
        // The sources are compared pair by pair with Objects::equals, so (1,2) against (1,3)
        // differs at the second pair and gives false.
        new SingleZip(Observable.just(1, 2), Observable.just(1, 2), Objects::equals, 16).test().assertValue(true);
        new SingleZip(Observable.just(1, 2), Observable.just(1, 3), Objects::equals, 16).test().assertValue(false);
    }

    @Test
    public void debounceKeepsTheLastOfABurst() {
        TestScheduler time = new TestScheduler();
        PublishSubject<String> typed = PublishSubject.create();
        List<Object> dropped = new ArrayList<>();
        // Items that a newer item replaces before the timeout fires are passed to dropped::add.
        var out = new ObservableDebounceTimed(typed, 300, TimeUnit.MILLISECONDS, time, dropped::add).test();
        typed.onNext("a");
        typed.onNext("ab");
        // Both items arrive at virtual time 0, so "ab" restarts the window: nothing is emitted at
        // 299 ms, and "ab" is emitted at 300 ms.
        time.advanceTimeBy(299, TimeUnit.MILLISECONDS);
        out.assertNoValues();
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        out.assertValue("ab");
        assertEquals(List.of("a"), dropped);
    }

    @Test
    public void concatMapKeepsOrderAndStopsOnError() {
        TestScheduler worker = new TestScheduler();
        // Each v maps to v then v*10; nothing runs until the TestScheduler worker is triggered.
        var out = new ObservableConcatMap<Integer, Integer>(Observable.just(1, 2, 3),
                v -> Observable.just(v, v * 10), 2, ErrorMode.IMMEDIATE, worker).test();
        worker.triggerActions();
        out.assertResult(1, 10, 2, 20, 3, 30);
        // The inner source for 2 fails: the 1 already emitted stays, and the error ends the
        // stream.
        var failed = new ObservableConcatMap<Integer, Integer>(Observable.just(1, 2),
                v -> v == 2 ? Observable.error(new IOException("x")) : Observable.just(v), 2, ErrorMode.IMMEDIATE, worker).test();
        worker.triggerActions();
        failed.assertValue(1).assertError(IOException.class);
    }

    @Test
    public void sizeTrackingListCountsChangesMadeThroughItsIteratorsAndSubLists() {
        SizeTrackingList list = new SizeTrackingList();
        list.addAll(List.of(1, 2, 3, 4, 5));
        // removeIf drops 1 and 2, leaving [3,4,5].
        list.removeIf(v -> (Integer) v < 3);
        assertEquals(3, list.size());
        // next() returns 3 and remove() deletes it, giving [4,5]. The two adds insert at the
        // cursor, giving [6,7,4,5], size 4.
        ListIterator it = list.listIterator();
        it.next();
        it.remove();
        it.add(6);
        it.add(7);
        assertEquals(4, list.size());
        // Clearing the first three leaves [5], and adding through a one-element sub-list appends
        // 8; the size must follow both changes.
        list.subList(0, 3).clear();
        list.subList(0, 1).add(8);
        assertEquals(List.of(5, 8), list);
        assertEquals(2, list.size());
        list.subList(0, 2).clear();
        assertTrue(list.isEmpty());
    }
}
