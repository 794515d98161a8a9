/*
 * Stores and reads typed values in one named, private SharedPreferences file. Booleans, Ints,
 * Floats, Longs and Strings use the native preference types, and any other value is written as a
 * Gson JSON string and parsed back into the requested class on read. A read that fails deletes its
 * entry and returns null. If the preferences object is null, get returns null, put returns false
 * and remove and clear do nothing.
 */
package one.premier.base.storage.sharedpref.datalayer.accessors

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.reflect.KClass
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.logger

class SharedPreferencesStorageAccessor(context: Context, name: String) : IStorageAccessor {

    private val preferences: SharedPreferences? = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gsonLazy = lazy { Gson() }

    init {
        if (preferences == null) {
            logger.e(Throwable("Ошибка при создании SharedPreferences из context:$context"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        val preferences = preferences ?: return null
        return try {
            when {
                // Checking contains first keeps the fallback defaults (false, 0, 0f) from being
                // returned for absent keys.
                !preferences.contains(key) -> null
                clazz == Boolean::class -> preferences.getBoolean(key, false)
                clazz == Int::class -> preferences.getInt(key, 0)
                clazz == Float::class -> preferences.getFloat(key, 0f)
                clazz == Long::class -> preferences.getLong(key, 0)
                clazz == String::class -> preferences.getString(key, null)
                else -> gsonLazy.value.fromJson(preferences.getString(key, null), clazz.java)
            }
        } catch (t: Throwable) {
            // A stored type that does not match clazz, or JSON that cannot be parsed, ends up
            // here. Removing the key makes the next read return null instead of failing again.
            logger.e(t)
            remove(key)
            null
        } as? T
    }

    override fun <T> put(key: String, value: T): Boolean {
        val preferences = preferences ?: return false
        if (value == null) {
            remove(key)
        } else when (value) {
            is Boolean -> preferences.edit { putBoolean(key, value) }
            is Int -> preferences.edit { putInt(key, value) }
            is Float -> preferences.edit { putFloat(key, value) }
            is Long -> preferences.edit { putLong(key, value) }
            is String -> preferences.edit { putString(key, value) }
            else -> preferences.edit { putString(key, gsonLazy.value.toJson(value)) }
        }
        // True only means the edit was handed off, because the androidx edit helper applies
        // changes asynchronously by default.
        return true
    }

    override fun remove(key: String) {
        preferences?.edit {
            remove(key)
        }
    }

    override fun clear() {
        preferences?.edit {
            clear()
        }
    }
}
