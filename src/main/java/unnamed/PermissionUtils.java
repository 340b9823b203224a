/*
 * Reports the current state of runtime permissions for an Activity. checkPermissions joins its
 * first name and the remaining names into one list and hands it to toPermissionStates.
 * toPermissionStates returns one state per name, in input order.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class PermissionUtils {
   public static final List checkPermissions(Activity activity, String firstPermission, String... otherPermissions) {
      Intrinsics.g(activity, "<this>");
      Intrinsics.g(firstPermission, "firstPermission");
      Intrinsics.g(otherPermissions, "otherPermissions");
      ArrayList permissions = new ArrayList();
      // Taking the first name as a separate argument means the list always holds at least one
      // permission.
      permissions.add(firstPermission);
      CollectionsKt.E(permissions, otherPermissions);
      return toPermissionStates(activity, permissions);
   }

   public static final List toPermissionStates(Activity activity, List permissions) {
      Intrinsics.g(activity, "<this>");
      Intrinsics.g(permissions, "permissions");
      Iterable iterable = (Iterable)permissions;
      Collection states = new ArrayList(CollectionsKt.x(iterable, 10));
      Iterator iterator = iterable.iterator();

      // Maps each permission to its current grant status.
      while(iterator.hasNext()) {
         String permission = (String)iterator.next();
         PermissionState2 state;
         // Granted is checked first. Otherwise shouldShowRequestPermissionRationale decides
         // between ShouldShowRationale and RequestRequired, and Android also returns false, giving
         // RequestRequired, for a permission never asked for or permanently denied.
         if (PermissionGrantChecker.isGranted(activity, permission)) {
            state = new PermissionState2.Granted(permission);
         } else {
            state = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? new PermissionState2.Denied.ShouldShowRationale(permission) : new PermissionState2.RequestRequired(permission);
         }

         states.add(state);
      }

      return (List)states;
   }
}
