package unnamed;

public abstract class PlFactory {

    /**
     * Wraps the given supervisor job, which may be null, in a new handler.
     */
    public static final ExceptionHandler create(Job supervisorJob) {
        return new NonRethrowingExceptionHandler(supervisorJob);
    }

    // Bit 0 of the mask selects the default parent, which is none.
    public static ExceptionHandler create$default(Job job, int i, Object obj) {
        if ((i & 1) != 0) {
            job = null;
        }
        return create(job);
    }
}
