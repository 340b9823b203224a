/*
 * Declares Retrofit endpoints for announcements, where each call supplies its full URL through
 * @Url, so no path is fixed here. The GET calls add announcementType as a query parameter and emit
 * the decoded entity list once through a Single. The POST call reports only success or failure
 * through a Completable.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tr.com.sysabex.data.network.AnnouncementEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AnnouncementApi {

    @GET
    Single<List<AnnouncementEntity>> getAnnouncements(
            @Url String url,
            @Query("announcementType") String announcementType);

    /**
     * Sends the same request as getAnnouncements, plus every entry of headerMap as a request
     * header.
     */
    @GET
    Single<List<AnnouncementEntity>> getAnnouncementsWithHeaders(
            @Url String url,
            @Query("announcementType") String announcementType,
            @HeaderMap Map<String, String> headerMap);

    /**
     * Sends no body, so the URL and headers alone define the request.
     */
    @POST
    Completable postAnnouncement(
            @Url String url,
            @HeaderMap Map<String, String> headerMap);
}
