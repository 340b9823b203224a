package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;
import kotlin.Lazy;

public final class SessionNamePresenter extends BasePresenter implements KoinComponent {
   /**
    * The storage is looked up in the Koin root scope on first use, with no qualifier and no
    * parameters.
    */
   private final Lazy storageLazy = LazyUtils.lazy(KoinPlatform.INSTANCE.defaultLazyMode(), new SessionStorageFactory(this, (Qualifier)null, (Function0)null));

   private final UserSessionStorage getSessionStorage() {
      return (UserSessionStorage)this.storageLazy.getValue();
   }

   private final String fallbackInitials() {
      String email = StringUtils.trim(this.getSessionStorage().getUserEmail2()).toString();
      // The warning is only logged; the initials are computed the same way either way.
      if (!this.getSessionStorage().getEnteredWithFastLogin2()) {
         Logger2.INSTANCE.warn("User entered with non-fastLogin type, but doesn't have name and surname fields!");
      }

      // An email of one character, or one whose second character is '@', gives empty initials. The
      // email is trimmed first.
      return email.length() > 1 && email.charAt(1) != '@' ? StringUtils.substringFrom(email, 2) : "";
   }

   @Override
   public KoinScope getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   public final void resetViewState() {
      RootScreenDefaults.updateMenu((RootScreenCallbacks)this.getViewState(), (List)null, false, 1, (Object)null);
   }

   public final void updateInitials() {
      String name = StringUtils.trim(this.getSessionStorage().getUserName2()).toString();
      String surname = StringUtils.trim(this.getSessionStorage().getUserSurname2()).toString();
      String initials;
      // Only the first letter of each trimmed part is used. For example, "ada" and " lovelace "
      // give "al", which is upper-cased to "AL" below.
      if (name.length() > 0 && surname.length() > 0) {
         initials = "" + name.charAt(0) + surname.charAt(0);
      } else if (name.length() > 0) {
         initials = String.valueOf(name.charAt(0));
      } else if (surname.length() > 0) {
         initials = String.valueOf(surname.charAt(0));
      } else {
         initials = this.fallbackInitials();
      }

      ((RootScreenCallbacks)this.getViewState()).setProfilePhoto(this.getSessionStorage().getProfilePhoto2());
      RootScreenCallbacks view = (RootScreenCallbacks)this.getViewState();
      // ROOT keeps the upper-casing independent of the device locale, so in Turkish "i" becomes
      // "I", not "İ".
      Locale locale = Locale.ROOT;
      Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
      String upperInitials = initials.toUpperCase(locale);
      Intrinsics.checkNotNullExpressionValue(upperInitials, "toUpperCase(...)");
      view.setInitials(upperInitials);
   }

   public final void updateCreateFileOption() {
      boolean canCreateFile = this.getSessionStorage().hasClientOperations("CREATE_NEW_FILE");
      RootScreenCallbacks view = (RootScreenCallbacks)this.getViewState();
      view.setCreateFileOptionVisible(canCreateFile);
   }

   public final void showMenu(List menuItems) {
      Intrinsics.checkNotNullParameter(menuItems, "menuItems");
      RootScreenDefaults.updateMenu((RootScreenCallbacks)this.getViewState(), menuItems, false, 2, (Object)null);
   }
}
