/*
 * Contract for a coordinator of Glide requests, with a lookup of the root coordinator and a check
 * for whether any resource is set; the nested enum says which request states count as finished.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface RequestCoordinator {
    
    boolean isAnyResourceSet();
    
    boolean b(final Request request);
    
    void c(final Request request);
    
    void d(final Request request);
    
    boolean f(final Request request);
    
    RequestCoordinator getRoot();
    
    boolean i(final Request request);
    
    public enum RequestState
    {
        /**
         * Only SUCCESS and FAILED are complete; the other three states are not.
         */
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
