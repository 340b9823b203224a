package unnamed

import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import tr.com.sysabex.data.UserSessionStorage

/**
 * What the screens take from the container for the network (on AppModule's session storage and
 * Gson): AuthHeaders and the Retrofit services on a client that carries and refreshes the auth token;
 * ServiceModule builds the repositories on them.
 */
object ApiModule {
    @JvmField
    val module = DiModule().apply {
        single(AuthHeaders::class) { AuthHeaders(it.get(UserSessionStorage::class) as UserSessionStorage) }
        single(OkHttpClient::class) {
            OkHttpClient.Builder()
                .addInterceptor(AuthTokenInterceptor(it.get(UserSessionStorage::class) as UserSessionStorage, it.get(Gson::class) as Gson))
                .build()
        }
        service(AuthApi::class)
        service(FileApi::class)
        service(AnnouncementApi::class)
        service(AccountApi::class)
        service(RoleApi::class)
        service(DownloadFileApi::class)
        // the PDF text reader that the network module's SecretMetadataResolver takes
        single(PdfTextExtractor::class) { PdfTextExtractor(AndroidContext.androidContext(it)) }
    }

    private fun DiModule.service(type: KClass<*>) = single(type) {
        ApiServices.create(type.java, it.get(OkHttpClient::class) as OkHttpClient, it.get(Gson::class) as Gson)
    }

    private fun DiModule.single(type: KClass<*>, create: (Scope2) -> Any) {
        val bean = BeanDefinition(
            ScopeRegistry.rootScopeQualifier, type, null, { scope, _ -> create(scope as Scope2) }, InstanceScope.Singleton, emptyList()
        )
        indexPrimaryType(SingleInstanceDefinition(bean))
    }
}
