/*
 * Builds the OkDownload instance from the Android context and a named OkHttpClient.Builder taken
 * from the scope; invoke casts its untyped arguments and forwards them to create.
 */
package unnamed;

import com.liulishuo.okdownload.OkDownload;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

final class OkDownloadProvider extends Lambda implements Function2 {

    public static final OkDownloadProvider INSTANCE = new OkDownloadProvider();

    OkDownloadProvider() {
        super(2);
    }

    public final OkDownload create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The builder lookup uses the qualifier named "OkDownloadHttpClientBuilder", so only a
        // builder bound under that exact name satisfies it.
        return NetworkModulesKt.provideOkDownload(
                AndroidContext.androidContext(scope),
                (OkHttpClient.Builder) scope.get(
                        KReflection.createKotlinClass(OkHttpClient.Builder.class),
                        QualifierKt.named("OkDownloadHttpClientBuilder"),
                        null
                )
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
