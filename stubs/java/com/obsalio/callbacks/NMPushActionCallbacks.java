package com.obsalio.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;

/** Stand-in for the Obsalio SDK's push callbacks that an app may register. */
public interface NMPushActionCallbacks {
    void onPushOpen(Context context, Bundle extras, ObsalioPushObject push);

    void onCarouselObjectSelected(Context context, Bundle extras, ObsalioPushObject push, int index, ObsalioCarouselObject item);

    void onPushButtonClicked(Context context, Bundle extras, ObsalioPushObject push);

    void onPushRegister(Context context, String senderId, String token);
}
