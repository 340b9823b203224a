/*
 * Stateless check on a Retrofit response, used as a doOnSuccess step. A failed response with HTTP
 * 401 becomes a thrown ProcessingException, and every other response passes through.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

final class UnauthorizedResponseChecker
extends Lambda
implements Function1 {
    public static final UnauthorizedResponseChecker INSTANCE = new UnauthorizedResponseChecker();

    UnauthorizedResponseChecker() {
        super(1);
    }

    public final void checkResponse(Response response) {
        try {
            // For example, code 401 throws, while 403, 500 or 200 return normally.
            if (!response.isSuccessful() && response.code() == 401) {
                throw new ProcessingException();
            }
        } catch (Throwable throwable) {
            // Anything thrown, including the ProcessingException, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object object) {
        this.checkResponse((Response)object);
        return UnitValue.INSTANCE;
    }

    // rethrows the exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
