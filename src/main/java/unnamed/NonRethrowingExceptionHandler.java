package unnamed;

final class NonRethrowingExceptionHandler extends JobBase {
    /**
     * The parent goes to JobBase; this class changes only how a failed child is handled.
     */
    public NonRethrowingExceptionHandler(JobReference parent) {
        super(parent);
    }

    // A failed child never cancels this job.
    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
