package com.obsalio;

import android.content.Context;

/**
 * Stand-in for the Obsalio SDK's push handling. No push can arrive here, so handling one only
 * writes a log line.
 */
public class PushManager {
    public void handleOpen(Context context, ObsalioPushObject push) {
        NMSDKModule.getLogger().i("push opened");
    }

    public void handleCarouselOpen(Context context, ObsalioPushObject push, int notificationId, int startIndex) {
        NMSDKModule.getLogger().i("carousel push opened at " + startIndex);
    }

    public void handleButtonClick(Context context, ObsalioPushObject push, ObsalioInteractiveAction action, int notificationId) {
        NMSDKModule.getLogger().i("push button clicked");
    }
}
