/*
 * Runs a login request through a chain. A response from a pool user is turned into an error. A
 * successful response runs the caller's callback and marks the session logged in. A login
 * transformer and a loading wrapper are then applied, the emitted value goes to EULA handling, and
 * failures go to the presenter's error handler. The private static helpers adapt Kotlin Function1
 * objects to the RxJava lambdas in the chain, and performLogin$default supplies a no-op success
 * callback for loginWithToken.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import retrofit2.Response;

import tr.com.sysabex.data.network.EulaEntity;
import tr.com.sysabex.exceptions.SsoLoginException;
import kotlin.Unit;

public abstract class LoginPresenter extends AccountPresenter implements KoinComponent {
   /**
    * Static entry point that lets ResponseHandler reach the private markLoggedIn.
    */
   public static final void completeLogin(LoginPresenter presenter) {
      presenter.markLoggedIn();
   }

   // Bit 2 of the mask selects the default no-op success callback
   public static void performLogin$default(LoginPresenter presenter, Single loginRequest, Function0 onSuccessfulLogin, int mask, Object marker) {
      // A non-null marker indicates a super call with defaults, which this path rejects.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
      }
      // Example: loginWithToken passes mask 2, so (2 & 2) != 0 and NoOpAction.INSTANCE replaces
      // the null callback.
      presenter.performLogin(loginRequest, (mask & 2) != 0 ? NoOpAction.INSTANCE : onSuccessfulLogin);
   }

   private static final Response applyMapper(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Response) function.invoke(value);
   }

   private static final void acceptResponse(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void acceptEula(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void acceptError(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Sets both session flags; reached only through completeLogin after a successful response.
    */
   private final void markLoggedIn() {
      this.getSessionStorage().setLoggedIn(true);
      this.getSessionStorage().setLoginCompleted(true);
   }

   protected final void performLogin(Single loginRequest, Function0 onSuccessfulLogin) {
      Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
      Intrinsics.checkNotNullParameter(onSuccessfulLogin, "onSuccessfulLogin");

      final class UserPoolCheck extends Lambda implements Function1 {
         UserPoolCheck() {
            super(1);
         }

         public final Response check(Response response) {
            AccountPresenter presenter = LoginPresenter.this;
            Intrinsics.checkNotNull(response);
            // A pool-user response becomes an SsoLoginException with code 401, so the chain errors
            // before the response handler runs.
            if (presenter.isPoolUser(response)) {
               throw new SsoLoginException(401, "ACCOUNT_STATUS_USER_POOL", null);
            }
            return response;
         }

         @Override
         public Object invoke(Object o) {
            return check((Response) o);
         }
      }
      Function1 userPoolCheck = new UserPoolCheck();
      Single checkedRequest = loginRequest.map(o -> applyMapper(userPoolCheck, o));
      // The response handler runs as a success side effect before the login transformer is
      // applied, so the callback and session flags see the raw Response.
      Function1 responseHandler = new ResponseHandler(onSuccessfulLogin, this);
      Single handledRequest = checkedRequest.doOnSuccess(o -> acceptResponse(responseHandler, o))
         .compose(this.createLoginTransformer(true));
      EventTarget viewState = this.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      BaseListener view = (BaseListener) viewState;
      // ShowLoadingAction wraps the chain using the current view state cast to BaseListener.
      Single loadingRequest = handledRequest.compose(new ShowLoadingAction(view));

      final class EulaHandler extends Lambda implements Function1 {
         EulaHandler() {
            super(1);
         }

         public final void handle(EulaEntity entity) {
            AccountPresenter presenter = LoginPresenter.this;
            Intrinsics.checkNotNull(entity);
            presenter.handleEula(entity);
         }

         @Override
         public Object invoke(Object o) {
            handle((EulaEntity) o);
            return Unit.INSTANCE;
         }
      }
      Function1 eulaHandler = new EulaHandler();
      // Whatever the chain finally emits is cast to EulaEntity by EulaHandler before handleEula
      // runs.
      Consumer onEula = o -> acceptEula(eulaHandler, o);

      final class LoginErrorHandler extends Lambda implements Function1 {
         LoginErrorHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable error) {
            AccountPresenter presenter = LoginPresenter.this;
            Intrinsics.checkNotNull(error);
            // Every failure in the chain, including the pool-user exception, ends here with true
            // as the second argument.
            presenter.handleError(error, true);
         }
      }
      Function1 errorHandler = new LoginErrorHandler();
      loadingRequest.subscribe(onEula, o -> acceptError(errorHandler, o));
   }

   public final void loginWithToken(String loginToken) {
      Intrinsics.checkNotNullParameter(loginToken, "loginToken");
      // Mask 2 selects the default callback, so the null argument is never invoked.
      performLogin$default(this, this.getEulaService().loginWithToken(loginToken), null, 2, null);
   }
}
