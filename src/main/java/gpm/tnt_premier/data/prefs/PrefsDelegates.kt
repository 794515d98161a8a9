/*
 * Builds property delegates over SharedPreferences for Long and String values, keyed by the
 * property name unless a key function is passed.
 */
package gpm.tnt_premier.data.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.long(defaultValue: Long = 0L, key: (KProperty<*>) -> String = KProperty<*>::name) = object : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return getLong(key(property), defaultValue)
    }
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // apply updates memory at once and writes to disk in the background, so a later getValue
        // already sees the new value.
        edit().putLong(key(property), value).apply()
    }
}
fun SharedPreferences.string(defaultValue: String = "", key: (KProperty<*>) -> String = KProperty<*>::name) = object : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>) =
        "${getString(key(property), defaultValue)}"
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        edit().putString(key(property), value).apply()
    }
}
