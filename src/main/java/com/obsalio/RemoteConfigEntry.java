/*
 * Gson model of one remote config value: a raw type string and an untyped value, with getType
 * mapping the string onto RemoteConfigEntryType.
 */
package com.obsalio;

import com.obsalio.data.RemoteConfigEntryType;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class RemoteConfigEntry {
    @Expose
    @SerializedName("type")
    private final String _type = "";

    public final RemoteConfigEntryType getType() {
        String str = this._type;
        // Switches on the string's hashCode and then confirms with equals, because different
        // strings can share a hash. Only exact upper-case 'NUMBER', 'STRING' or 'BOOLEAN' match;
        // anything else, lower case included, gives UNDEFINED.
        switch (str.hashCode()) {
            case -1981034679:
                if (str.equals("NUMBER")) {
                    return RemoteConfigEntryType.NUMBER;
                }
                break;
            case -1838656495:
                if (str.equals("STRING")) {
                    return RemoteConfigEntryType.STRING;
                }
                break;
            case 782694408:
                if (str.equals("BOOLEAN")) {
                    return RemoteConfigEntryType.BOOLEAN;
                }
                break;
        }
        return RemoteConfigEntryType.UNDEFINED;
    }

    @Expose
    @SerializedName("value")
    private final Object value = "";

    /**
     * Holds whatever Gson parsed, such as a Double for a JSON number, so callers cast according to
     * getType.
     */
    public final Object getValue() {
        return this.value;
    }
}
