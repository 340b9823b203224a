/*
 * Singleton function that reads an OkHttp response body fully into a string. MediaDetailViewModel
 * uses it to turn the file-status response into the text given to OpenUrlAction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

final class ResponseBodyReader extends Lambda implements Function1 {
    public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

    ResponseBodyReader() {
        super(1);
    }

    public final String readBodyString(ResponseBody responseBody) {
        try {
            // OkHttp's string() consumes the body, so it can be read only once; a read failure is
            // rethrown unchecked and fails the Single.
            return responseBody.string();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        return readBodyString((ResponseBody) obj);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
