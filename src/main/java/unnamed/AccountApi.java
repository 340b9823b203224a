/*
 * Declares account, admin and settings HTTP calls as a Retrofit interface, whose implementation
 * Retrofit builds at run time. Every method takes its target as a @Url and its headers as a map,
 * so callers supply the full address and any auth headers on each call. Results come in three
 * forms: RxJava Single or Completable, Kotlin suspend methods marked by a trailing Continuation,
 * and Response<ResponseBody>, where the caller reads the status and body itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tr.com.sysabex.data.network.AccountFeaturesEntity;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.network.AccountQuotaInfoEntity;
import tr.com.sysabex.data.network.AccountUsageEntity;
import tr.com.sysabex.data.network.AdminUserEntity;
import tr.com.sysabex.data.network.BusinessAccountSettingsEntity;
import tr.com.sysabex.data.network.CityEntity;
import tr.com.sysabex.data.network.HttpResponseEntity;
import tr.com.sysabex.data.network.InvoiceInfoCustomerEntity;
import tr.com.sysabex.data.network.InvoiceInfoEntity;
import tr.com.sysabex.data.network.PublicLinkSettingsEntity;
import tr.com.sysabex.data.network.SessionsEntity;
import tr.com.sysabex.data.network.SubscriptionEntity;
import tr.com.sysabex.data.network.UpdateAdminUserEntity;
import tr.com.sysabex.data.network.UpdateBrandTypeEntity;
import tr.com.sysabex.data.network.UpdateFileVersionSettingsEntity;
import tr.com.sysabex.data.network.UpdateTrashBinSettingsEntity;
import tr.com.sysabex.data.network.UserEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AccountApi {
    /**
     * The request body is sent as given, so the caller sets its content type; the Single errors
     * with an HttpException on a non-2xx status.
     */
    @PUT
    Single<AccountInfoEntity> updateAccountInfo(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * getAccountInfoAsync below issues the same GET in Single form. Keep the two in step when
     * the request changes.
     */
    @GET
    Object getAccountInfo(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super AccountInfoEntity> continuation);

    /**
     * Suspend methods that return a model, such as this one, throw on a non-2xx status or when the
     * converter cannot read the body.
     */
    @GET
    Object getSubscriptions(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<SubscriptionEntity>> continuation);

    @GET
    Object getAdminUsers(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<AdminUserEntity>> continuation);


    /**
     * The Completable completes on a 2xx status and errors otherwise; any response body is
     * discarded.
     */
    @PATCH
    Completable patchBrandType(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body UpdateBrandTypeEntity body
    );

    @GET
    Object getInvoiceInfo(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super InvoiceInfoEntity> continuation);

    /**
     * uploadFile and postFile both POST a raw RequestBody: uploadFile suspends and yields Unit,
     * while postFile returns a Completable.
     */
    @POST
    Object uploadFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody requestBody, Continuation<? super Unit> continuation);

    @POST
    Completable postFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    @GET
    Object getPublicLinkSettings(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super PublicLinkSettingsEntity> continuation);

    /**
     * Cities arrive wrapped in HttpResponseEntity, unlike the other lists here, which are returned
     * as List directly.
     */
    @GET
    Object getCities(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super HttpResponseEntity<List<CityEntity>>> continuation);

    @GET
    Single<AccountFeaturesEntity> getAccountFeatures(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Object getSessions(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super SessionsEntity> continuation);

    /**
     * A Response<ResponseBody> result does not fail on an error status: the caller must check
     * isSuccessful() or code(), then read and close the raw body.
     */
    @POST
    Object saveInvoiceInfoCustomer(@Url String url, @HeaderMap Map<String, String> headers, @Body InvoiceInfoCustomerEntity invoiceInfoCustomerEntity, Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object getAccountQuotaInfo(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super AccountQuotaInfoEntity> continuation);

    @POST
    Object savePublicLinkSettings(@Url String url, @HeaderMap Map<String, String> headers, @Body PublicLinkSettingsEntity publicLinkSettingsEntity, Continuation<? super Response<ResponseBody>> continuation);

    @PUT
    Object updateTrashBinSettings(@Url String url, @HeaderMap Map<String, String> headers, @Body UpdateTrashBinSettingsEntity updateTrashBinSettingsEntity, Continuation<? super Response<ResponseBody>> continuation);

    @PUT
    Object updateFileVersionSettings(@Url String url, @HeaderMap Map<String, String> headers, @Body UpdateFileVersionSettingsEntity updateFileVersionSettingsEntity, Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object getBusinessAccountSettings(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super BusinessAccountSettingsEntity> continuation);

    /**
     * Nothing is decoded here; the body reaches the caller as raw bytes inside the Response.
     */
    @GET
    Object getRawResponse(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Single<AccountInfoEntity> getAccountInfoAsync(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Issues the same GET as getAccountQuotaInfo, but as a Single, so a change to one request
     * belongs in both.
     */
    @GET
    Single<AccountQuotaInfoEntity> getAccountQuotaInfoAsync(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Object getAccountUsage(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super AccountUsageEntity> continuation);

    /**
     * page and size are always sent because ints cannot be null, while Retrofit leaves a null
     * sortBy, sortOrder or searchText out of the query; page 0, size 20 and only searchText set
     * gives ?page=0&size=20&searchText=....
     */
    @GET
    Object searchUsers(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("searchText") String searchText, Continuation<? super List<UserEntity>> continuation);
    /**
     * Sends a bodiless DELETE to whatever url the caller passes; the Completable errors on a
     * non-2xx status.
     */
    @DELETE
    Completable deleteUrl(
            @Url String url,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Unlike the Completable methods, this PUT reports an error status through the returned
     * Response instead of throwing.
     */
    @PUT
    Object updateAdminUser(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body UpdateAdminUserEntity body,
            Continuation<? super Response<ResponseBody>> continuation
    );
}
