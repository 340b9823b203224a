/*
 * Registration is gated on Google Play services being usable on the device. If they are not, the
 * initializer only logs an info line and registers nothing. When registration does happen, its
 * outcome is reported asynchronously through a RegistrationCallback, which only logs it. The
 * dependency list ties this startup step to the library's core initializer.
 */
package com.obsalio.nmfcm;

import android.content.Context;
import android.util.Log;

import androidx.startup.Initializer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.obsalio.NMInitializer;
import com.obsalio.Obsalio;

import java.util.List;

import unnamed.CollectionsKt;
import unnamed.FcmProviderComponent;
import unnamed.Intrinsics;
import kotlin.Unit;

/**
 * This androidx.startup initializer registers the FCM provider with Obsalio at app startup.
 */
public final class NMFCMProviderInitializer implements Initializer<Unit> {
    @Override
    public Unit create(Context context) {
        initializeFcm(context);
        // The startup value is Unit because nothing is produced for other initializers to consume.
        return Unit.INSTANCE;
    }

    public void initializeFcm(Context context) {
        Intrinsics.g(context, "context");
        if (isGmsAvailable(context)) {
            Obsalio.registerProviderComponent(new FcmProviderComponent(context), new RegistrationCallback());
        } else {
            Log.i("NMProvider", "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device.");
        }
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // NMInitializer must run first so that Obsalio exists before the provider component is
        // registered.
        return CollectionsKt.listOf(new Class[]{NMInitializer.class});
    }

    private final boolean isGmsAvailable(Context context) {
        // Any result other than SUCCESS counts as unavailable, for example when services are
        // missing or need an update. A null context also counts as unavailable.
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
