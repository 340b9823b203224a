/*
 * An OkHttp interceptor that passes each request down the chain and returns its response
 * unchanged. The nested builder's setters return the same builder, and build() uses only the
 * context.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(
    context: Context,
    option1: Any? = null,
    option2: Any? = null,
    option3: Any? = null,
    option4: Any? = null,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response
    }

    class Builder(private val context: Context) {
        fun timeout(timeout: Long): Builder = this
        fun headers(vararg headerNames: String): Builder = this
        fun build(): RequestInterceptor {
            return RequestInterceptor(context)
        }
    }
}
