/*
 * Thread factory whose own AtomicLong value numbers the threads it creates, so names run prefix-1,
 * prefix-2 and so on. Every thread is a daemon with the configured priority. When customThread is
 * set, the thread is a NamedThread, which carries RxJava's NonBlockingThread marker.
 */
package unnamed;

import io.reactivex.rxjava3.internal.schedulers.NonBlockingThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory
        extends AtomicLong
        implements ThreadFactory {
    final String namePrefix;

    final int priority;
    final boolean customThread;

    public NamedThreadFactory(String namePrefix) {
        // Defaults to normal priority and plain Thread instances.
        this(namePrefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String namePrefix, int priority) {
        this(namePrefix, priority, false);
    }

    public NamedThreadFactory(String namePrefix, int priority, boolean customThread) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.customThread = customThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic, so concurrent callers still get distinct numbers; with prefix
        // "io" the first thread is named "io-1".
        String name = namePrefix + '-' + incrementAndGet();
        Thread t = customThread ? new NamedThread(r, name) : new Thread(r, name);
        // Thread.setPriority throws IllegalArgumentException for a value outside MIN_PRIORITY to
        // MAX_PRIORITY, so a bad priority fails here rather than in the constructor.
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive on their own once other threads finish.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

    static final class NamedThread extends Thread implements NonBlockingThread {
        NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
