/*
 * Converts between a query string and a map, decoding each key and value with Uri.decode and
 * encoding them with Uri.encode.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UrlQueryUtil {
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // Only the first two pieces are used: "a=b=c" stores "b" for a, and "flag" with no "="
            // stores an empty value. A repeated key keeps its last value.
            String[] keyValue = pair.split("=");
            params.put(Uri.decode(keyValue[0]),
                    keyValue.length > 1 ? Uri.decode(keyValue[1]) : "");
        }
        return params;
    }

    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) params.entrySet()) {
            // The order of the pairs follows the map's iteration order; an empty map gives an
            // empty string.
            if (query.length() > 0) query.append("&");
            query.append(Uri.encode(entry.getKey()))
                    .append("=")
                    .append(Uri.encode(entry.getValue()));
        }
        return query.toString();
    }
}
