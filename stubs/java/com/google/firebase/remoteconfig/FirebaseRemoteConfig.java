package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served). No remote values can be
 * fetched here, so every key reads the library's static default for a number that has no value: 0.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return 0L;
    }
}
