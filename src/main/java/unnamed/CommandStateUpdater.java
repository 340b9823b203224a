/*
 * Reducer that edits a list of BroadcastEvents in place: adding first removes every entry with the
 * same tag and then appends the command, so after an add that command is the list's only entry for
 * its tag; removing drops the first equal entry.
 */
package unnamed;

import java.util.List;

public final class CommandStateUpdater implements Reducer {
   @Override
   public void removeCommand(List currentState, BroadcastEvent incomingCommand) {
      Intrinsics.checkNotNullParameter(currentState, "currentState");
      Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
      currentState.remove(incomingCommand);
   }

   @Override
   public void addCommand(List currentState, BroadcastEvent incomingCommand) {
      Intrinsics.checkNotNullParameter(currentState, "currentState");
      Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
      CollectionsKt.removeAll(currentState, new CommandMatcher(incomingCommand));
      currentState.add(incomingCommand);
   }
}
