/*
 * Gson deserializer that turns a JSON number into a Date.
 */
package valvovia;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The number is read as a long count of milliseconds since the epoch. A non-primitive
        // element fails.
        return new Date(jsonElement.getAsJsonPrimitive().getAsLong());
    }
}
