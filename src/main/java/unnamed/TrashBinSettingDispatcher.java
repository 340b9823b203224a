/*
 * Broadcasts the empty-trash-bin permission to attached views and records it in presenterStore as
 * an event object, whose dispatch applies the same call to any target.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class TrashBinSettingDispatcher extends MvpPresenterBase implements TrashBinView {
   @Override
   public void setIsEmptyTrashBinAllowed(boolean allowed) {
      EmptyTrashBinAllowedCall call = new EmptyTrashBinAllowedCall(allowed);
      this.presenterStore.startEvent((BroadcastEvent)call);
      Set views = this.attachedViews;
      if(views != null && !views.isEmpty()) {
         // Each attached view receives the call directly, after the event is started and before it
         // is ended.
         Iterator iterator = this.attachedViews.iterator();

         while(iterator.hasNext()) {
            ((TrashBinView)iterator.next()).setIsEmptyTrashBinAllowed(allowed);
         }

         this.presenterStore.endEvent((BroadcastEvent)call);
      }

   }

   public class EmptyTrashBinAllowedCall extends BroadcastEvent {

      public final boolean allowed;


      EmptyTrashBinAllowedCall(boolean allowed) {
         // The event is named after the view method and passes ListUpdater.class to
         // BroadcastEvent.
         super("setIsEmptyTrashBinAllowed", ListUpdater.class);
         this.allowed = allowed;
      }

      @Override
      public void dispatch(EventTarget target) {
         this.invokeListener((TrashBinView)target);
      }

      public void invokeListener(TrashBinView view) {
         view.setIsEmptyTrashBinAllowed(this.allowed);
      }
   }
}
