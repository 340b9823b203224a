/*
 * Parses a handshake JSON object into a session id, the list of upgrade names, and the ping
 * interval and timeout. The string constructor parses the text, then hands it to the object
 * constructor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeInfo {

    public String sid;
    public String[] upgrades;
    public long pingInterval;
    public long pingTimeout;

    HandshakeInfo(String json) throws JSONException {
        this(new JSONObject(json));
    }

    HandshakeInfo(JSONObject json) throws JSONException {
        // A missing or wrongly typed key throws JSONException, so no instance is built from a
        // partial handshake; an empty upgrades array gives an empty array.
        JSONArray upgradesArray = json.getJSONArray("upgrades");
        int length = upgradesArray.length();
        String[] upgrades = new String[length];

        for (int i = 0; i < length; ++i) {
            upgrades[i] = upgradesArray.getString(i);
        }

        this.sid = json.getString("sid");
        this.upgrades = upgrades;
        this.pingInterval = json.getLong("pingInterval");
        this.pingTimeout = json.getLong("pingTimeout");
    }
}
