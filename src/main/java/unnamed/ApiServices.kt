package unnamed

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the app's Retrofit services (AuthApi, AccountApi, FileApi, RoleApi, AnnouncementApi):
 * RxJava 3 and suspend calls, bodies through the app's Gson. Every call names its full address
 * with @Url (ApiEndpoints, built on UriProvider), so the base URL given here is only Retrofit's
 * required one: UriProvider's, which must be set before a service is made.
 */
object ApiServices {

    fun <T> create(service: Class<T>, client: OkHttpClient, gson: Gson): T =
        Retrofit.Builder()
            .baseUrl(UriProvider.baseUrl + "/")
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(service)
}
