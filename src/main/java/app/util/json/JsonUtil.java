package app.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON to and from the app's beans, field by field. Empty or bad text gives null.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /** The parsed object when the text is a JSON object, else null. */
    public static JsonObject toJsonObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The items of a JSON array, or null. */
    public static <T> ArrayList<T> parseJson(String json, Class<T> type) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            ArrayList<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, type));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
