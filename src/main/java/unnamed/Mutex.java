/*
 * Declares a lock whose holder is identified by an owner object, with tryLock, unlock and
 * isLocked. lock takes a Continuation and returns Object, the form Kotlin coroutines use for
 * suspending calls. MutexDefaults forwards calls that leave out the owner to these methods.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Mutex {
   boolean tryLock(Object owner);

   boolean isLocked();

   void unlock(Object owner);

   Object lock(Object owner, Continuation continuation);

   // Bridges for calls that rely on the default owner argument (bit 0 of the mask selects null).
   public abstract static class MutexDefaults {
      public static Object lockDefault(Mutex mutex, Object owner, Continuation continuation, int mask, Object superMarker) {
         // A non-null superMarker marks a super call, and these bridges reject it with
         // UnsupportedOperationException.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
         } else {
            // For example, mask 1 replaces any passed owner with null, and mask 0 keeps the owner
            // as given.
            if ((mask & 1) != 0) {
               owner = null;
            }

            return mutex.lock(owner, continuation);
         }
      }

      public static boolean tryLockDefault(Mutex mutex, Object owner, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
         } else {
            if ((mask & 1) != 0) {
               owner = null;
            }

            return mutex.tryLock(owner);
         }
      }

      public static void unlockDefault(Mutex mutex, Object owner, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
         } else {
            if ((mask & 1) != 0) {
               owner = null;
            }

            mutex.unlock(owner);
         }
      }
   }
}
