/*
 * Wraps an org.json object for lenient reads: every getter uses the opt methods, so a missing or
 * mistyped key never throws. getObject, getJson and getNode are other names for getField.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One node of the JSON that the app's server answers. A missing key reads as an empty node,
 * an empty string, 0 or false.
 */
public final class JsonNode {
    private final JSONObject json;

    public JsonNode(JSONObject json) {
        // A null object becomes an empty one, so chained reads on missing keys keep working.
        this.json = json == null ? new JSONObject() : json;
    }

    public JsonNode getField(String key) {
        return new JsonNode(json.optJSONObject(key));
    }

    public JsonNode getObject(String key) {
        return getField(key);
    }

    public JsonNode getJson(String key) {
        return getField(key);
    }

    public JsonNode getNode(String key) {
        return getField(key);
    }

    public ArrayList<JsonNode> getList(String key) {
        ArrayList<JsonNode> list = new ArrayList<JsonNode>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // An element that is not an object becomes an empty node rather than being skipped.
            list.add(new JsonNode(array.optJSONObject(i)));
        }
        return list;
    }

    public String getString(String key) {
        return json.optString(key, "");
    }

    public int getInt(String key) {
        // optInt converts numeric strings and truncates doubles; for example, "7" and 7.9 both
        // give 7.
        return json.optInt(key);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }
}
