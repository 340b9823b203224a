/*
 * Retrofit declarations for the login, SSO, remember-me, session and EULA or terms calls. Each
 * method takes its full endpoint through @Url and, except ssoLogin, a header map. Each returns an
 * RxJava Single or Completable that performs the request when subscribed.
 */
package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tr.com.sysabex.data.network.ApproveEulaEntity;
import tr.com.sysabex.data.network.EulaEntity;
import tr.com.sysabex.data.network.LoginEntity;
import tr.com.sysabex.data.network.RememberMeEntity;
import tr.com.sysabex.data.network.SsoLoginEntity;
import tr.com.sysabex.data.network.TermsEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AuthApi {
  @GET
  Single<EulaEntity> fetchEula(
      @Url String url,
      @HeaderMap Map<String, String> headers);

  /**
   * Wrapped in Result, so a network failure arrives as a Result holding the error instead of
   * ending the Single with onError.
   */
  @GET
  Single<Result<TermsEntity>> fetchTerms(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Query("brand") String brand);

  /**
   * Only success or failure is reported; any response body is discarded.
   */
  @POST
  Completable getSessions(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Query("all") boolean all);

  /**
   * Response keeps the status code and headers available to the caller, with the body left raw.
   */
  @POST
  Single<Response<ResponseBody>> logoutSso(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Query("rememberMe") String rememberMe,
      @Body SsoLoginEntity body,
      @Query("logout") boolean logout);

  @POST
  Single<Response<ResponseBody>> loginWithSso(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Query("rememberMe") String rememberMe,
      @Body SsoLoginEntity body);

  // Same SSO login, sent without extra headers.
  @POST
  Single<Response<ResponseBody>> ssoLogin(
      @Url String url,
      @Query("rememberMe") String rememberMe,
      @Body SsoLoginEntity body);

  @POST
  Single<Response<LoginEntity>> rememberMeLogin(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Body RememberMeEntity body);

  @POST
  Single<ResponseBody> approveEula(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Body ApproveEulaEntity body);
}
