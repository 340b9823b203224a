/*
 * Turns a non-2xx Retrofit response into an HttpException, so an Rx chain that applies it in
 * doOnSuccess fails instead of succeeding.
 */
package tr.com.sysabex.filesnotifier

import retrofit2.HttpException
import retrofit2.Response

internal object ResponseCheck : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}
