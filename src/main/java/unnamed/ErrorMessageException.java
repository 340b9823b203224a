/*
 * Exception that carries an error code and details, which are given either as a JSON object or as
 * a plain message string.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ErrorMessageException extends BaseException implements Serializable {

    ErrorMessageException(String code, JSONObject details) {
        super(code, details);
    }

    /**
     * Wraps the message under the single key "message", so the string constructor passes the base
     * class a map of details.
     */
    private static Map buildMessageMap(String message) {
        HashMap map = new HashMap();
        map.put("message", message);
        return map;
    }

    ErrorMessageException(String code, String message) {
        super(code, buildMessageMap(message));
    }
}
