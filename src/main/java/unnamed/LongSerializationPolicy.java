/*
 * Two ways to turn a Long into a Gson element, both mapping null to JsonNull. For example, 42
 * becomes the number 42 under DEFAULT and the string "42" under STRING.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

public enum LongSerializationPolicy {
    DEFAULT {
        @Override
        public JsonElement serialize(Long value) {
            return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
        }
    },
    STRING {
        @Override
        public JsonElement serialize(Long value) {
            return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
        }
    };

    public abstract JsonElement serialize(Long value);
}
