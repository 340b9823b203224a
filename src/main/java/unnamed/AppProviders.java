/*
 * Holds the module built from AppModule, plus the builders its factories call. appModule is
 * created once, when the class is first initialised, and getAppModule always returns that same
 * object. Each public method forwards to a private builder: analytics with collection switched on,
 * the database from DatabaseProvider, and a Gson with an AnnouncementEntity deserializer.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import tr.com.sysabex.data.network.AnnouncementEntity;
import tr.com.sysabex.util.gson.AnnouncementEntityJsonDeserializer;

public abstract class AppProviders {
    private static final DiModule appModule = ModuleDsl.buildModule$default(false, AppModule.INSTANCE, 1, null);

    public static final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return createFirebaseAnalytics(context);
    }

    public static final LocalDatabase provideLocalDatabase(Context context) {
        return createLocalDatabase(context);
    }

    /**
     * Builds a new Gson on each call; the module keeps a single one by registering GsonFactory as
     * a singleton.
     */
    public static final Gson getGson() {
        return createGson();
    }

    private static final FirebaseAnalytics createFirebaseAnalytics(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        return firebaseAnalytics;
    }

    private static final LocalDatabase createLocalDatabase(Context context) {
        LocalDatabase db = DatabaseProvider.getInstance(context);
        return db;
    }

    private static final Gson createGson() {
        Gson gson = new GsonBuilder().registerTypeAdapter(AnnouncementEntity.class, new AnnouncementEntityJsonDeserializer()).create();
        return gson;
    }

    public static final DiModule getAppModule() {
        return appModule;
    }
}
