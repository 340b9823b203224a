/*
 * A PayloadMessage whose payload is either a given JSONObject or a map of dialog texts. The first
 * argument of every constructor goes to the superclass unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DialogMessage extends PayloadMessage {

    /**
     * Leaves what's-new, warnings and both button labels null.
     */
    DialogMessage(String str, String str2) {
        this(str, str2, null, null, null, null);
    }

    /**
     * Stores all five keys even when their values are null. The constructor passes its third
     * argument as whatIsNew and its fourth as warnings.
     */
    private static Map buildParams(String message, String whatIsNew, String warnings, String positiveButton, String negativeButton) {
        Map map = new HashMap();
        map.put("message", message);
        map.put("warnings", warnings);
        map.put("whatIsNew", whatIsNew);
        map.put("positive_button", positiveButton);
        map.put("negative_button", negativeButton);
        return map;
    }

    DialogMessage(String str, String str2, String str3, String str4, String str5, String str6) {
        super(str, buildParams(str2, str3, str4, str5, str6));
    }

    DialogMessage(String str, JSONObject jSONObject) {
        super(str, jSONObject);
    }
}
