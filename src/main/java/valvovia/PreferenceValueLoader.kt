package valvovia

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

public class PreferenceValueLoader<T>(public val storage: JavaDataStorage, public val key: Preferences.Key<T>, public val defaultValue: Any?) {
    // Reads the first stored preferences snapshot; falls back to the default when it or the key is missing.
    public final suspend fun load(): Any? {
        // Only the first emission is read, and the store is not observed; a flow that completes
        // empty gives null and so the default.
        val preferences = storage.e.data.firstOrNull()
        val value = preferences?.get(key)
        return value ?: defaultValue
    }
}
