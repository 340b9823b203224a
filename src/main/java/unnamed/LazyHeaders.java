/*
 * Holds HTTP headers as a map from header name to a list of Labeled value sources, and turns them
 * on first use into a map from name to one comma-joined string. Builder starts from a default map
 * that carries only a User-Agent. That value comes from the http.agent system property with
 * control and non-ASCII characters replaced, and build wraps the map in a LazyHeaders. getMap
 * builds the string map once under double-checked locking and returns the same read-only map
 * afterwards. Equality and hashing use the source map, not that cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements MapProvider {
    /**
     * Marked volatile so that a thread seeing a non-null value also sees the fully built map.
     */
    private volatile Map cachedHeaders;
    private final Map headers;

    public static final class Builder {
        private static final String DEFAULT_USER_AGENT = sanitizeUserAgent();
        private static final Map DEFAULT_HEADERS;
        private boolean useDefaultHeaders = true;
        private Map userHeaders = DEFAULT_HEADERS;
        private boolean hasDefaultUserAgent = true;

        static {
            // A missing or empty user agent leaves the default map empty rather than holding an
            // empty header.
            Map map = new HashMap(2);
            String str = DEFAULT_USER_AGENT;
            if (!TextUtils.isEmpty(str)) {
                map.put("User-Agent", Collections.singletonList(new StringHeaderFactory(str)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(map);
        }

        static String sanitizeUserAgent() {
            String systemProperty = System.getProperty("http.agent");
            if (TextUtils.isEmpty(systemProperty)) {
                return systemProperty;
            }
            int length = systemProperty.length();
            StringBuilder sb = new StringBuilder(systemProperty.length());
            for (int i = 0; i < length; i++) {
                char charAt = systemProperty.charAt(i);
                if ((charAt > 31 || charAt == '\t') && charAt < 127) {
                    sb.append(charAt);
                } else {
                    sb.append('?');
                }
            }
            return sb.toString();
        }

        /**
         * Passes userHeaders, which starts as the shared read-only DEFAULT_HEADERS map.
         */
        public LazyHeaders build() {
            this.useDefaultHeaders = true;
            return new LazyHeaders(this.userHeaders);
        }
    }

    static final class StringHeaderFactory implements Labeled {
        private final String value;

        StringHeaderFactory(String str) {
            this.value = str;
        }

        @Override // unnamed.Labeled
        public String getLabel() {
            return this.value;
        }

        /**
         * Equality and hash follow the wrapped string, so two LazyHeaders compare equal when their
         * header values match.
         */
        public boolean equals(Object obj) {
            if (obj instanceof StringHeaderFactory) {
                return this.value.equals(((StringHeaderFactory) obj).value);
            }
            return false;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "StringHeaderFactory{value='" + this.value + "'}";
        }
    }

    /**
     * unmodifiableMap gives a read-only view of the given map, not a copy.
     */
    LazyHeaders(Map map) {
        this.headers = Collections.unmodifiableMap(map);
    }

    /**
     * Skips null or empty labels; for the labels "a" and "b" the result is "a,b".
     */
    private String joinHeaderValues(List<Labeled> list) {
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String label = list.get(i).getLabel();
            if (!TextUtils.isEmpty(label)) {
                sb.append(label);
                if (i != list.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    private Map buildHeaders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            String strJoinHeaderValues = joinHeaderValues((List) entry.getValue());
            // A header whose values are all empty is left out entirely.
            if (!TextUtils.isEmpty(strJoinHeaderValues)) {
                hashMap.put(entry.getKey(), strJoinHeaderValues);
            }
        }
        return hashMap;
    }

    @Override // unnamed.MapProvider
    public Map getMap() {
        // The first check avoids the lock once the map is built. The second, inside the lock,
        // stops two threads from both building it.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    public boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    public int hashCode() {
        return this.headers.hashCode();
    }

    public String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }
}
