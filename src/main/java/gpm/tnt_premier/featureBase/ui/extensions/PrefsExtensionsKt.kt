/*
 * Supplies property delegates that bind a Kotlin property to one SharedPreferences string entry
 * under a fixed key, reading on each access and saving on each assignment.
 */
@file:JvmName("PrefsExtensionsKt")

package gpm.tnt_premier.featureBase.ui.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.string(key: String, defaultValue: String = "") =
    object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            getString(key, defaultValue).toString()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            edit().putString(key, value).apply()
    }

fun SharedPreferences.stringNullable(key: String, defaultValue: String? = null) =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            getString(key, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            edit().putString(key, value).apply()
    }
