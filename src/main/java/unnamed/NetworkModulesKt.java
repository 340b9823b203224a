/*
 * Each public provide method is called by a scope provider and delegates to a private builder.
 * These builders wire OkHttp clients with a user-agent network interceptor and timeouts of 30 s to
 * connect and 60 s to read and write. The main client adds the auth interceptor, a request logger,
 * optional certificate pinning and debug-only interceptors. Building it also installs a separate
 * header-based client into the global upload service configuration. The OkDownload path receives
 * an unbuilt builder, from which the download library creates its own connections.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.sysabex.lifebox.business.R;

import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.logger.LogLevel;
import net.gotev.uploadservice.logger.UploadLogger;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tr.com.sysabex.data.UserSessionStorage;

public abstract class NetworkModulesKt {

    /**
     * Created once, when the class is first initialised from NetworkModuleDefinition.INSTANCE, and
     * then returned unchanged by getModule.
     */
    private static final DiModule module = ModuleDsl.buildModule$default(false, NetworkModuleDefinition.INSTANCE, 1, null);

    public static final OkHttpClient provideGlideClient(Cache cache) {
        return buildGlideClient(cache);
    }

    public static final HttpLoggingInterceptor provideLoggingInterceptor() {
        return buildLoggingInterceptor();
    }

    public static final LoggingInterceptor provideLogger() {
        return buildLogger();
    }

    public static final OkDownload provideOkDownload(Context context, OkHttpClient.Builder builder) {
        return buildOkDownload(context, builder);
    }

    public static final OkHttpClient.Builder provideOkHttpBuilder(UserSessionStorage storage, Gson gson, HttpLoggingInterceptor loggingInterceptor) {
        return buildOkHttpBuilder(storage, gson, loggingInterceptor);
    }

    public static final OkHttpClient provideMainClient(Cache cache, LoggingInterceptor logger, AuthTokenInterceptor authInterceptor, HeaderInterceptor headerInterceptor, UrlInterceptor urlInterceptor, HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor, LocalDatabase database) {
        return buildMainClient(cache, logger, authInterceptor, headerInterceptor, urlInterceptor, loggingInterceptor, requestInterceptor, database);
    }

    public static final OkHttpClient provideDocumentProviderClient(UserSessionStorage userSessionStorage, Gson gson, HttpLoggingInterceptor loggingInterceptor) {
        Intrinsics.checkNotNullParameter(userSessionStorage, "userSessionStorage");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        // Auth is added before logging, and application interceptors run in the order they were
        // added, so the logging interceptor sees each request after AuthTokenInterceptor has
        // handled it. This client sets no cache. Each call makes a new AuthTokenInterceptor
        // instead of reusing a shared one.
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthTokenInterceptor(userSessionStorage, gson))
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(new UserAgentInterceptor(AppUtils.INSTANCE.getUserAgent()))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Configured like baseBuilder, but with no application interceptor: only the user-agent
     * network interceptor, the timeouts and the given cache.
     */
    private static final OkHttpClient buildGlideClient(Cache cache) {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new UserAgentInterceptor(AppUtils.INSTANCE.getUserAgent()))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .cache(cache)
                .build();
    }

    private static final HttpLoggingInterceptor buildLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // When the debug flag is on, only headers are logged and never bodies; otherwise logging
        // is off.
        interceptor.level(DebugFlags.INSTANCE.isEnabled() ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    private static final LoggingInterceptor buildLogger() {
        return new LoggingInterceptor(new LoggingInterceptor.Logger2() {
            @Override
            public void log(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                AppLogger.instance.logRequest(message);
            }
        });
    }

    private static final OkDownload buildOkDownload(Context context, OkHttpClient.Builder builder) {
        OkDownload.Builder downloadBuilder = new OkDownload.Builder(context).connectionFactory(new DownloadOkHttp3Connection.Factory().setBuilder(builder));
        OkDownload okDownload = downloadBuilder.build();
        // setSingletonInstance throws IllegalArgumentException when a singleton is already
        // installed. Catching it lets a repeated call still return the newly built instance, while
        // the global singleton stays the earlier one.
        try {
            OkDownload.setSingletonInstance(okDownload);
        } catch (IllegalArgumentException unused) {
        }
        Intrinsics.checkNotNull(okDownload);
        return okDownload;
    }

    /**
     * Only DownloadUrlInterceptor and the user-agent interceptor are added, and no cache is set.
     * build is left to whoever receives the builder, such as the OkDownload connection factory.
     */
    private static final OkHttpClient.Builder buildOkHttpBuilder(UserSessionStorage storage, Gson gson, HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(new DownloadUrlInterceptor(storage, gson))
                .addNetworkInterceptor(new UserAgentInterceptor(AppUtils.INSTANCE.getUserAgent()))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS);
    }

    private static final OkHttpClient buildMainClient(
            Cache cache,
            LoggingInterceptor logger,
            AuthTokenInterceptor authInterceptor,
            HeaderInterceptor headerInterceptor,
            UrlInterceptor urlInterceptor,
            HttpLoggingInterceptor loggingInterceptor,
            RequestInterceptor requestInterceptor,
            LocalDatabase database
    ) {
        // Starts from baseBuilder with the auth interceptor, so auth runs first and the request
        // logger sees each request after it.
        OkHttpClient.Builder builder = baseBuilder(cache, authInterceptor)
                .addInterceptor(logger);
        // Pinning is applied to the builder in place before build, so it covers every connection
        // the main client makes to the base URL's host.
        appendSecureConnectionSpec(builder);
        // These are added only in debug: the URL interceptor joins the application chain after the
        // logger, and the request interceptor runs as a network interceptor after the user-agent
        // one.
        if (DebugFlags.INSTANCE.isEnabled()) {
            builder.addInterceptor(urlInterceptor);
            builder.addNetworkInterceptor(requestInterceptor);
        }
        UploadLogger.setLogLevel(LogLevel.INFO);
        // Uses the same cache and logger as the main client. Because it writes global upload
        // service state, each build of the main client replaces the previous upload configuration.
        configureUploadService(cache, logger, headerInterceptor, loggingInterceptor);
        return builder.build();
    }

    private static final void appendSecureConnectionSpec(OkHttpClient.Builder builder) {
        // The flag is logged on every main-client build, whether or not pinning ends up enabled.
        boolean securityEnabled = AppConfig.provider.isSecurityEnabled();
        AppLogger.instance.logCustom("security feature enabled = " + securityEnabled);
        if (securityEnabled) {
            // pin the certificates of the configured server's host
            String host = Uri.parse(AppConfig.provider.getBaseUrl()).getHost();
            // Uri.getHost returns null when the base URL has no authority part, such as a bare
            // path, and the pin builder needs a host name.
            Intrinsics.checkNotNull(host);
            // OkHttp accepts a connection when any one listed pin matches the server's certificate
            // chain, so either of the two pins for this host lets it through. When none match, the
            // connection fails with an exception.
            builder.certificatePinner(new CertificatePinner.Builder()
                    .add(host, "sha256/y6+0uKiI+0VDW+aNg4YW3yP7ao90/qIIUWd/sK6rG2s=")
                    .add(host, "sha256/sSykaIGUrO8peJ2yD4mkpoHAQz7qtYjd8UHNOhgQT5U=")
                    .build());
        }
    }

    private static final void configureUploadService(Cache cache, LoggingInterceptor logger, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        // Uses the header interceptor instead of auth, adds both loggers, follows redirects and
        // retries on connection failure. cache(null) overrides the cache that baseBuilder set, so
        // uploads do not go through it.
        OkHttpClient okHttpClient = baseBuilder(cache, headerInterceptor)
                .addInterceptor(logger)
                .addInterceptor(loggingInterceptor)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .cache(null)
                .build();
        UploadService.Companion config = UploadService.Companion;
        // These settings go on the upload library's static companion, so they apply to every
        // upload the service runs from this point on.
        config.setHttpStack(new UploadHttpStack(okHttpClient));
        config.setNamespace("com.sysabex.lifebox.business");
        config.setExecuteInForeground(false);
        config.setUpdateInterval(200L);
        // The delegate comes from UploadQueueManager's companion getInstance, not from the scope.
        config.setDelegate(UploadQueueManager.companion.getInstance());
        config.setNotificationIcon(2131231327);
        config.setNotificationLargeIcon(R.mipmap.ic_launcher);
        config.setNotificationColor(R.color.colorAccent);
        config.setNotificationTitle("Suit Drive");
        config.setNotificationChannelId("UPLOAD_NOTIFICATION_CHANNEL_ID");
    }

    /**
     * Shared starting point for the main and upload clients: one application interceptor, the
     * user-agent network interceptor, the fixed timeouts and the given cache. Each call makes a
     * new builder, so the two clients do not share configuration.
     */
    private static final OkHttpClient.Builder baseBuilder(Cache cache, Interceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new UserAgentInterceptor(AppUtils.INSTANCE.getUserAgent()))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .cache(cache);
    }

    public static final DiModule getModule() {
        return module;
    }
}
