package tr.com.sysabex.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import tr.com.sysabex.data.network.AnnouncementEntity;

/**
 * Reads an announcement: its id, its type and its content, a JSON object (or that object sent as a
 * JSON string) whose values become the content map; a missing content is an empty map.
 */
public class AnnouncementEntityJsonDeserializer implements JsonDeserializer<AnnouncementEntity> {
    private static final Type CONTENT_TYPE = new TypeToken<Map<String, Object>>() {}.getType();

    @Override
    public AnnouncementEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get("type");
        JsonElement content = object.get("content");
        if (content != null && content.isJsonPrimitive()) {
            content = JsonParser.parseString(content.getAsString());
        }
        Map<String, Object> map = content == null || content.isJsonNull()
                ? Collections.<String, Object>emptyMap() : context.<Map<String, Object>>deserialize(content, CONTENT_TYPE);
        return new AnnouncementEntity(object.get("id").getAsInt(), type == null || type.isJsonNull() ? null : type.getAsString(), map);
    }
}
