package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands one line per request and one per answer (method, URL, status) to its logger.
 */
public final class LoggingInterceptor implements Interceptor {

    public interface Logger2 {
        void log(String message);
    }

    private final Logger2 logger;

    public LoggingInterceptor(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url());
        return response;
    }
}
