/*
 * Contract for building Settings from a parsed JSON object and a current-time provider;
 * implementations may throw JSONException.
 */
package valvovia;

import com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    Settings parseSettings(SystemCurrentTimeProvider systemCurrentTimeProvider, JSONObject jSONObject) throws JSONException;
}
