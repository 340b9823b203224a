/*
 * Supplies the Gson singleton by calling AppProviders.getGson. Registering it as a single
 * definition keeps one parser, with the AnnouncementEntity deserializer, for FilesNotifier.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

final class GsonFactory extends Lambda implements Function2 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(2);
    }

    public final Gson invoke(Scope2 $this$single, ParametersHolder it) {
        return AppProviders.getGson();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
