/*
 * Returns a new OkHttp request identical to the given one except for its URL; null arguments fail
 * fast.
 */
package unnamed;

import okhttp3.Request;

public abstract class RequestUtilsKt {

    public static final Request cloneWithUrl(Request request, String url) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        return request.newBuilder().url(url).build();
    }
}
