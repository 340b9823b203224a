/*
 * Reads an application error code from failed HTTP calls and checks for 403 or 404 failures.
 * extractErrorCode only looks at retrofit HttpExceptions whose status is in the given list. It
 * takes the error body from the argument or from the response, and parses it with Gson into
 * HttpRequestErrorEntity to return its code.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import tr.com.sysabex.data.error.HttpRequestErrorEntity;

public abstract class HttpErrorUtils {
    public static final Integer extractErrorCode(Throwable throwable, Gson gson, String body, List responseStatusCodes) throws IOException {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(responseStatusCodes, "responseStatusCodes");
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (responseStatusCodes.contains(Integer.valueOf(httpException.code()))) {
                // A caller-supplied body skips reading the response. ResponseBody.string consumes
                // the stream, can throw IOException, and leaves nothing for a later read.
                if (body == null) {
                    Response response = httpException.response();
                    body = null;
                    if (response != null) {
                        ResponseBody body2 = response.errorBody();
                        if (body2 != null) {
                            body = body2.string();
                        }
                    }
                }
                // A missing or empty body yields null without any parse attempt.
                if (body == null || body.length() == 0) {
                    return null;
                }

                try {
                    return ((HttpRequestErrorEntity) gson.fromJson(body, HttpRequestErrorEntity.class)).getErrorCode();
                } catch (JsonSyntaxException e) {
                    Logger.INSTANCE.log(e);
                    return null;
                }
            }
        }
        return null;
    }

    public static final Integer extractErrorCode(Throwable throwable, Gson gson) throws IOException {
        // Mask 6 sets bits 2 and 4, so the body becomes null and the status list becomes [400];
        // only a 400 response can yield a code.
        return extractErrorCodeDefault(throwable, gson, null, null, 6, null);
    }

    public static Integer extractErrorCodeDefault(Throwable errorCode, Gson gson, String errorBody, List responseStatusCodes, int mask, Object filter) throws IOException {
        // Each mask bit picks the default for one argument: bit 2 for the body and bit 4 for the
        // status list. The last parameter is not used.
        return extractErrorCode(errorCode, gson, (mask & 2) != 0 ? null : errorBody, (mask & 4) != 0 ? CollectionsKt.listOf(Integer.valueOf(400)) : responseStatusCodes);
    }

    public static final boolean isForbiddenOrNotFound(Throwable errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "<this>");

        if (errorCode instanceof HttpException) {
            // Any throwable that is not an HttpException returns false.
            return ((HttpException) errorCode).code() == 403 || ((HttpException) errorCode).code() == 404;
        } else {
            return false;
        }
    }
}
