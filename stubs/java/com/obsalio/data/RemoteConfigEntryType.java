package com.obsalio.data;

/** Stand-in for the Obsalio SDK's remote config value types. */
public enum RemoteConfigEntryType {
    NUMBER, STRING, BOOLEAN, UNDEFINED
}
