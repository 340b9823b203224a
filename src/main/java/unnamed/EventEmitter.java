/*
 * Keeps an ordered queue of listeners per event name in a concurrent map and calls them in
 * registration order on emit. A once-listener is a wrapper that unregisters itself and then calls
 * the listener it wraps. Removal matches either a listener or the listener inside such a wrapper,
 * so passing the original listener also cancels an addOnceListener registration. Every mutator
 * returns this so calls can be chained.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public abstract class EventEmitter {
    /**
     * Maps an event name to its ConcurrentLinkedQueue of listeners. addListener creates queues
     * lazily, and removeListener leaves a queue in place even after it becomes empty.
     */
    private ConcurrentMap listeners = new ConcurrentHashMap();

    public interface Listener {
        void call(Object... args);
    }
    private class OnceListener implements Listener {
        public final String event;

        public final Listener listener;

        public OnceListener(String event, Listener listener){
            this.event = event;
            this.listener = listener;
        }

        @Override
        public void call(Object... args){
            // Unregistering before the call means that if the callback emits the same event again,
            // this wrapper is not called a second time.
            EventEmitter.this.removeListener(event, this);

            listener.call(args);
        }
    }
    private static boolean isSameListener(Listener listener1, Listener listener2){
        // Equality is tried first, then the listener inside a once-wrapper. Only the second
        // argument is unwrapped, so callers pass the caller's listener first and the stored one
        // second.
        if(listener1.equals(listener2)){
            return true;
        }else if(listener2 instanceof OnceListener && listener1.equals(((OnceListener)listener2).listener)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * An event with no queue, or an empty one, is silently ignored and emit still returns this.
     */
    public EventEmitter emit(String event, Object... args){
        ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) listeners.get(event);
        if (handlers != null) {
            // The queue's iterator is weakly consistent, so listeners that are added or removed
            // while emitting cause no ConcurrentModificationException. Such listeners may or may
            // not be reached in this pass.
            Iterator iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Listener listener = (Listener)iterator.next();
                listener.call(args);
            }
        }

        return this;
    }

    public EventEmitter clear(){
        listeners.clear();

        return this;
    }

    public EventEmitter removeAllListeners(String event){
        listeners.remove(event);

        return this;
    }

    public EventEmitter removeListener(String event, Listener listener){
        ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) listeners.get(event);
        if (handlers != null) {
            Iterator iterator = handlers.iterator();
            while (iterator.hasNext()) {
                Listener l = (Listener)iterator.next();
                if (isSameListener(listener, l)) { // can not use ==
                    iterator.remove();
                    // Only the first match is removed, so a listener registered twice for the same
                    // event stays registered once.
                    break;
                }
            }
        }

        return this;
    }

    public EventEmitter addListener(String event, Listener listener){
        ConcurrentLinkedQueue handlers = (ConcurrentLinkedQueue) listeners.get(event);
        if (handlers == null) {
            handlers = new ConcurrentLinkedQueue();
            // putIfAbsent settles two threads adding the first listener for one event at the same
            // time. The thread that loses adopts the winner's queue, so neither listener is lost.
            ConcurrentLinkedQueue oldHandlers = (ConcurrentLinkedQueue) listeners.putIfAbsent(event, handlers);
            if (oldHandlers != null) {
                handlers = oldHandlers;
            }
        }
        handlers.add(listener);

        return this;
    }

    public EventEmitter addOnceListener(String event, Listener listener){
        // The wrapper records the event name so it can later unregister itself from the right
        // queue.
        return addListener(event, new OnceListener(event, listener));
    }

}
