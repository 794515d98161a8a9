/*
 * The last-seen value lives in a Ref.ObjectRef supplied by the creator, so the creator seeds it
 * and shares whatever the listener last recorded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.SharedPreferences
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref

// Calls the callback whenever the value stored under the watched key actually changes.
private class SettingsPreferenceListener(
    private val key: String,
    private val settings: SharedPreferencesSettings,
    private val previousValue: Ref.ObjectRef<Any?>,
    private val callback: () -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == this.key) {
            // Looks the value up in the delegate's full map, so a removed key reads as null and
            // counts as a change from any non-null value.
            val fresh = settings.delegate.getAll()[this.key]
            if (previousValue.element != fresh) {
                callback()
                // This is set after the callback, so during the callback previousValue still holds
                // the old value.
                previousValue.element = fresh
            }
        }
    }
}
