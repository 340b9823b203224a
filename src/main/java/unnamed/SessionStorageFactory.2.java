/*
 * Function0 that asks Koin's root scope for a UserSessionStorage, passing the stored qualifier and
 * parameter supplier; every invoke calls get again, and SessionNamePresenter wraps it in a lazy so
 * it runs on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;

public final class SessionStorageFactory extends Lambda implements Function0 {
   final KoinComponent koinComponent;
   final Qualifier qualifier;
   final Function0 parameters;

   public SessionStorageFactory(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.koinComponent = koinComponent;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.createKotlinClass(UserSessionStorage.class), this.qualifier, this.parameters);
   }
}
