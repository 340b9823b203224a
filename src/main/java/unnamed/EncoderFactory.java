/*
 * Wraps a list in an EncoderFactoryImpl and builds a JSON DataEncoder, configured by
 * LogEncoderConfig.CONFIG, that leaves out null values when encoding.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

public abstract class EncoderFactory {

    public static EncoderFactory fromList(List items) {
        return new EncoderFactoryImpl(items);
    }

    public abstract List getItems();

    public static DataEncoder jsonEncoder() {
        return new JsonDataEncoderBuilder().configureWith(LogEncoderConfig.CONFIG).ignoreNullValues(true).build();
    }
}
