package unnamed;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Asks for the download of files by their ids; FileDownloader reads the answer as text.
 */
public interface DownloadFileApi {
    @POST
    Single<ResponseBody> download(@Url String url, @HeaderMap Map<String, String> headers, @Body List<String> fileIds);
}
