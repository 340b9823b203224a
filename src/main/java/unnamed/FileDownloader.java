/*
 * Downloads files through DownloadFileApi and delivers the response body as a single string
 * through an RxJava Single. download wraps one id in a list and sends it to the bulk download
 * endpoint with auth headers. The request runs on the subscribeOn scheduler, and the result
 * arrives on the observeOn scheduler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public final class FileDownloader {
    private final DownloadFileApi downloadFileApi;
    private final AuthHeaders headerHelper;
    private final Scheduler observeOn;
    private final Scheduler subscribeOn;

    /**
     * The parameter order puts subscribeOn before observeOn, which is the reverse of the field
     * order.
     */
    public FileDownloader(DownloadFileApi downloadFileApi, AuthHeaders headerHelper, Scheduler subscribeOn, Scheduler observeOn) {
        this.downloadFileApi = downloadFileApi;
        this.headerHelper = headerHelper;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    private final Single fetchFileContents(List fileIds) {
        // Auth headers are read when the Single is built, not when it is subscribed.
        Single response = this.downloadFileApi.download(ApiEndpoints.instance.bulkDownloadUrl(), this.headerHelper.getAuthHeaders(), fileIds);
        // read the whole response body as text
        return response.map(body -> ((ResponseBody) body).string())
                .subscribeOn(this.subscribeOn)
                .observeOn(this.observeOn);
    }

    public final Single download(String fileId) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(fileId);
        return fetchFileContents(arrayList);
    }
}
