/*
 * Presenter that pushes user details from UserSessionStorage to a RootScreenCallbacks view: avatar
 * initials, profile photo, create-file permission and plus-menu items. The storage comes from Koin
 * on first use through SessionStorageFactory and is then shared by every method.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;
import kotlin.Lazy;

public final class SessionNamePresenter extends BasePresenter implements KoinComponent {
   /**
    * Resolution waits until getSessionStorage first runs and uses Koin's default lazy mode.
    */
   private final Lazy storageLazy = LazyUtils.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SessionStorageFactory(this, (Qualifier)null, (Function0)null));

   private final UserSessionStorage getSessionStorage() {
      return (UserSessionStorage)this.storageLazy.getValue();
   }

   private final String fallbackInitials() {
      String email = StringUtils.trim(this.getSessionStorage().getUserEmail()).toString();
      if (!this.getSessionStorage().getEnteredWithFastLogin()) {
         AppLogger.instance.logCustom("User entered with non-fastLogin type, but doesn't have name and surname fields!");
      }

      return email.length() > 1 && email.charAt(1) != '@' ? email.substring(0, 2) : "";
   }

   @Override
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   /**
    * A null list with false clears the plus items.
    */
   public final void resetViewState() {
      ((RootScreenCallbacks)this.getViewState()).onPlusItemsAvailable((List)null, false);
   }

   /**
    * Both trimmed name and surname present gives their first letters, e.g. "ann" and "lee" give
    * "AL"; one present gives its first letter; neither falls back to the email. The photo is sent
    * to the view before the title.
    */
   public final void updateInitials() {
      String name = StringUtils.trim(this.getSessionStorage().getUserName()).toString();
      String surname = StringUtils.trim(this.getSessionStorage().getUserSurname()).toString();
      String initials;
      if (name.length() > 0 && surname.length() > 0) {
         initials = "" + name.charAt(0) + surname.charAt(0);
      } else if (name.length() > 0) {
         initials = String.valueOf(name.charAt(0));
      } else if (surname.length() > 0) {
         initials = String.valueOf(surname.charAt(0));
      } else {
         initials = this.fallbackInitials();
      }

      ((RootScreenCallbacks)this.getViewState()).onProfilePhotoChanged(this.getSessionStorage().getProfilePhoto());
      RootScreenCallbacks view = (RootScreenCallbacks)this.getViewState();
      // Locale.ROOT keeps upper-casing independent of the device locale, e.g. "i" always becomes
      // "I".
      Locale locale = Locale.ROOT;
      Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
      String upperInitials = initials.toUpperCase(locale);
      Intrinsics.checkNotNullExpressionValue(upperInitials, "toUpperCase(...)");
      view.onAvatarTitleChanged(upperInitials);
   }

   public final void updateCreateFileOption() {
      // The permission is whether the session lists the CREATE_NEW_FILE client operation.
      boolean canCreateFile = this.getSessionStorage().hasClientOperations("CREATE_NEW_FILE");
      RootScreenCallbacks view = (RootScreenCallbacks)this.getViewState();
      view.setCreateNewDocumentFilePermissionGranted(canCreateFile);
   }

   public final void showMenu(List menuItems) {
      // Rejects a null list, then shows the items with the flag set to true.
      Intrinsics.checkNotNullParameter(menuItems, "menuItems");
      ((RootScreenCallbacks)this.getViewState()).onPlusItemsAvailable(menuItems, true);
   }
}
