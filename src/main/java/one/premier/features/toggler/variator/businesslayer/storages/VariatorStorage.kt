package one.premier.features.toggler.variator.businesslayer.storages

import android.content.Context
import com.google.gson.Gson
import one.premier.features.toggler.objects.Config

/**
 * Keeps the last fetched config across launches, as JSON in shared preferences.
 */
class VariatorStorage(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun save(config: Config) {
        preferences.edit().putString(KEY_CONFIG, gson.toJson(config)).apply()
    }

    /**
     * Null when nothing was saved yet or the saved JSON can't be read.
     */
    fun load(): Config? =
        preferences.getString(KEY_CONFIG, null)?.let { json ->
            runCatching { gson.fromJson(json, Config::class.java) }.getOrNull()
        }

    private companion object {
        const val PREFERENCES_NAME = "toggler_variator"
        const val KEY_CONFIG = "config"
    }
}
