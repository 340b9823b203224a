/*
 * An OkHttp interceptor that sets the User-Agent header of every outgoing request to a fixed
 * string given at construction, URL-encoded as UTF-8, then sends the rebuilt request on down the
 * chain. Any throwable, including an IOException from the chain, is rethrown unchanged.
 */
package unnamed;

import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor
{
    private final String userAgent;
    
    public UserAgentInterceptor(final String userAgent) {
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        this.userAgent = userAgent;
    }
    
    @Override
    public Response intercept(final Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed;
        try {
            final Request.Builder newBuilder = chain.request().newBuilder();
            // URL-encoding turns spaces into '+' and other unsafe characters into %XX escapes, so
            // "My App/1.0" is sent as "My+App%2F1.0".
            final String encode = URLEncoder.encode(this.userAgent, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            // header replaces any User-Agent value already on the request instead of adding a
            // second one.
            proceed = chain.proceed(newBuilder.header("User-Agent", encode).build());
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
        return proceed;
    }
    
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // as is; the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
