/*
 * Handles a login Response. On success it runs the caller's callback and then marks the
 * presenter's session logged in, and in both cases it reports the success flag to the view.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;
import kotlin.Unit;

final class ResponseHandler extends Lambda implements Function1 {
   final Function0 onSuccess;
   final LoginPresenter presenter;

   ResponseHandler(Function0 onSuccess, LoginPresenter presenter) {
      super(1);
      this.onSuccess = onSuccess;
      this.presenter = presenter;
   }

   public final void handle(Response response) {
      // The callback runs before the session flags are set; the view call after this block runs
      // for both outcomes, with false on failure.
      if (response.isSuccessful()) {
         this.onSuccess.invoke();
         LoginPresenter.completeLogin(this.presenter);
      }
      ((LoginResultView) this.presenter.getViewState()).onLoginResult(response.isSuccessful(), true);
   }

   @Override
   public Object invoke(Object o) {
      handle((Response) o);
      return Unit.INSTANCE;
   }
}
