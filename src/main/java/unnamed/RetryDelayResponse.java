/*
 * Reads a JSON object to find nextRequestWaitMillis and wraps it in WaitTimeResponse. Fields are
 * scanned in order, other fields are skipped, and the first match wins. A number sent as a string
 * is parsed as a long too, so 1500 and "1500" both give 1500. A missing field raises IOException,
 * and the finally block closes the reader on every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryDelayResponse {
    private static final String LOG_TAG = "LogResponseInternal";

    public abstract long getNextRequestWaitMillis();

    public static RetryDelayResponse parse(Reader stringReader) throws IOException {
        JsonReader reader = new JsonReader(stringReader);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    if (reader.peek() == JsonToken.STRING) {
                        return of(Long.parseLong(reader.nextString()));
                    }
                    return of(reader.nextLong());
                }
                reader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader.close();
        }
    }

    static RetryDelayResponse of(long j) {
        return new WaitTimeResponse(j);
    }
}
