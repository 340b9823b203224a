package unnamed;

public interface RequestCoordinator {
    
    boolean isAnyResourceSet();
    
    boolean b(final Request2 request);
    
    void c(final Request2 request);
    
    void d(final Request2 request);
    
    boolean f(final Request2 request);
    
    RequestCoordinator getRoot();
    
    boolean i(final Request2 request);
    
    /**
     * Only SUCCESS and FAILED count as complete. RUNNING, PAUSED and CLEARED do not.
     */
    public enum RequestState
    {
        RUNNING(false), 
        PAUSED(false), 
        CLEARED(false), 
        SUCCESS(true), 
        FAILED(true);
        
        private final boolean isComplete;
        
        private RequestState(final boolean isComplete) {
            this.isComplete = isComplete;
        }
        
        boolean isComplete() {
            return this.isComplete;
        }
    }
}
