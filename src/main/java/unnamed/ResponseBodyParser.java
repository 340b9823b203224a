/*
 * Singleton function that reads a whole OkHttp response body as text and parses it as a Long. It
 * emits the number through a Maybe, or completes empty when parsing fails.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

final class ResponseBodyParser
extends Lambda
implements Function1 {
    public static final ResponseBodyParser INSTANCE = new ResponseBodyParser();

    ResponseBodyParser() {
        super(1);
    }

    public final MaybeSource parseLong(ResponseBody it) throws IOException {
        // string() reads the whole body. A null from toLongOrNull means no value is emitted, and
        // the Maybe completes instead.
        Long size = StringUtils.toLongOrNull(it.string());
        if (size != null) {
            return Maybe.just(size);
        }
        return Maybe.empty();
    }

    @Override
    public Object invoke(Object o) {
        try {
            return parseLong((ResponseBody)o);
        } catch (IOException e) {
            // The read error is passed on unchanged, without wrapping.
            throw ResponseBodyParser.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
