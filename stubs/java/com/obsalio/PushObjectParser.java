package com.obsalio;

import android.os.Bundle;

/** Stand-in for the Obsalio SDK's push reader: a push from an intent's extras. */
public final class PushObjectParser {
    private PushObjectParser() {
    }

    public static ObsalioPushObject fromBundle(Bundle extras) {
        return new ObsalioPushObject();
    }
}
