/*
 * Predicate that is true when a BroadcastEvent has the same tag as the stored command, compared
 * null-safely; CommandStateUpdater uses it to drop earlier commands with that tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class CommandMatcher extends Lambda implements Function1 {
   final BroadcastEvent command;

   CommandMatcher(BroadcastEvent command) {
      super(1);
      this.command = command;
   }

   public final Boolean matchesCommand(BroadcastEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it.getTag(), this.command.getTag());
   }

   @Override
   public Object invoke(Object o) {
      return matchesCommand((BroadcastEvent) o);
   }
}
