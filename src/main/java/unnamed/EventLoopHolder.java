/*
 * Keeps one EventLoop per thread in a ThreadLocal. peekEventLoop returns the calling thread's loop
 * or null, and currentEventLoop creates and stores a loop on first use. resetEventLoop and
 * setEventLoop change the loop only for the calling thread.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;

public final class EventLoopHolder {

   private static final ThreadLocal<EventLoop> eventLoop;
   public static final EventLoopHolder INSTANCE;

   private EventLoopHolder() {
   }

   public final EventLoop peekEventLoop() {
      return (EventLoop)eventLoop.get();
   }

   public final EventLoop currentEventLoop() {
      ThreadLocal threadLocal = eventLoop;
      EventLoop current = (EventLoop)threadLocal.get();
      if(current == null) {
         current = EventLoopKt.createEventLoop();
         threadLocal.set(current);
      }

      return current;
   }

   public final void resetEventLoop() {
      eventLoop.set(null);
   }

   public final void setEventLoop(EventLoop loop) {
      eventLoop.set(loop);
   }

   static {
      EventLoopHolder instance = new EventLoopHolder();
      INSTANCE = instance;
      // The thread-local comes from ThreadLocalFactory2 and is tagged with a named symbol instead
      // of being created directly.
      ThreadLocal threadLocal = ThreadLocalFactory2.createThreadLocal(new ConditionSymbol ("ThreadLocalEventLoop"));
      eventLoop = threadLocal;
   }
}
