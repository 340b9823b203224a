/*
 * Builds runtime permission requests tied to one Activity: createRequest gets a handler from the
 * given provider and passes it, the stored activity and the permission names into a
 * RuntimeRequest.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPermissionManager extends BasePermissionManager {
   private final Activity activity;

   public ActivityPermissionManager(Activity activity) {
      super();
      Intrinsics.g(activity, "activity");
      this.activity = activity;
   }

   @Override
   protected PermissionRequest createRequest(String[] permissions, RuntimeHandlerProvider runtimeHandlerProvider) {
      Intrinsics.g(permissions, "permissions");
      Intrinsics.g(runtimeHandlerProvider, "runtimeHandlerProvider");
      PackageQuery handler = runtimeHandlerProvider.provideHandler();
      return new RuntimeRequest(this.activity, permissions, handler);
   }
}
