package unnamed;

import android.net.Uri;

import java.util.HashMap;

/** Reads the query of a Play install referrer, such as "nm_fid=1&nm_campid=2". */
public final class ReferrerParser {
    public static final ReferrerParser INSTANCE = new ReferrerParser();

    private ReferrerParser() {
    }

    /** Whether the referrer and its click time are the ones stored from the last read. */
    public static boolean isSameReferrer(ReferrerParser parser, String referrer, String clickTime, String lastReferrer, String lastClickTime) {
        return referrer.equals(lastReferrer) && clickTime.equals(lastClickTime);
    }

    /** Each name=value pair, URL-decoded; null when the referrer holds none. */
    public HashMap<String, String> parseReferrer(String referrer) {
        Uri uri = Uri.parse("?" + referrer);
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params.isEmpty() ? null : params;
    }
}
