package unnamed;

public abstract class ThreadLocalFactory {
    /**
     * Note the order: the holder takes the value first, then the ThreadLocal.
     */
    public static final ThreadLocalValue create(ThreadLocal threadLocal, Object value) {
        return new ThreadLocalHolder(value, threadLocal);
    }
}
