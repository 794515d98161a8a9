/*
 * Builds order-independent forms of Gson JSON trees as new trees, leaving the input unchanged.
 * normalize recurses through objects and arrays, rebuilding objects with keys sorted by a
 * comparator while keeping array order. canonicalize keeps object key order but turns every array
 * into a deduplicated, sorted set based on each element's JSON text. createGson supplies a Gson
 * for reading and writing these trees.
 */
package zone.bi.mobile.fingerprint.api.serialize;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class JsonCanonicalizer {
    public static JsonElement normalize(JsonElement jsonElement) {
        if (jsonElement instanceof JsonObject) {
            return normalizeObject((JsonObject) jsonElement);
        }
        if (jsonElement instanceof JsonArray) {
            // Array order is kept; only nested objects get their keys sorted.
            JsonArray jsonArray = new JsonArray();
            Iterator it = ((JsonArray) jsonElement).iterator();
            while (it.hasNext()) {
                jsonArray.add(normalize((JsonElement) it.next()));
            }
            return jsonArray;
        }
        return jsonElement;
    }

    public static JsonObject normalizeObject(JsonObject jsonObject) {
        ArrayList arrayList = new ArrayList(jsonObject.keySet());
        arrayList.sort(new io.sentry.cache.b_2(2));
        JsonObject jsonObject2 = new JsonObject();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            jsonObject2.add(str, normalize(jsonObject.get(str)));
        }
        return jsonObject2;
    }

    /**
     * Elements whose canonical JSON text is identical collapse to one entry, so [2, {"a":1},
     * {"a":1}] yields two elements, ordered by how the comparator sorts their JSON strings.
     */
    public static JsonArray normalizeArray(JsonArray jsonArray) {
        HashMap map = new HashMap();
        Iterator it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement canonicalize = canonicalize((JsonElement) it.next());
            // A default Gson writes the map key, so HTML characters are escaped here, unlike with
            // createGson.
            map.put(new Gson().toJson(canonicalize), canonicalize);
        }
        LinkedList linkedList = new LinkedList(map.keySet());
        linkedList.sort(new io.sentry.cache.b_2(1));
        JsonArray jsonArray2 = new JsonArray();
        Iterator it2 = linkedList.iterator();
        while (it2.hasNext()) {
            jsonArray2.add((JsonElement) map.get((String) it2.next()));
        }
        return jsonArray2;
    }

    public static JsonElement canonicalize(JsonElement jsonElement) {
        if (jsonElement instanceof JsonArray) {
            return normalizeArray((JsonArray) jsonElement);
        }
        if (!(jsonElement instanceof JsonObject)) {
            return jsonElement;
        }
        JsonObject jsonObject = (JsonObject) jsonElement;
        JsonObject jsonObject2 = new JsonObject();
        ArrayList arrayList = new ArrayList(jsonObject.keySet());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            jsonObject2.add(str, canonicalize(jsonObject.get(str)));
        }
        return jsonObject2;
    }

    public static Gson createGson() {
        // Numbers read into Object fields become Long when integral and Double otherwise, and
        // characters such as < and = are written unescaped.
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    }
}
