/*
 * Keeps feature toggles as a Gson JSON list under one key in a private shared-preferences file,
 * and answers whether each known feature is on. Every read goes through getDefaultToggles. That
 * method writes the built-in JSON from LocalReleasesToggles to preferences and parses that same
 * string. So lookups reflect the built-in list, and a list stored by setTestToggles is overwritten
 * at the next read.
 */
package tech.galvatix.player.internal.feature.toggles

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import tech.galvatix.player.internal.core.di.UndefinedContext

internal class FeatureToggleRepository @Inject constructor(
    @UndefinedContext private val context: Context,
) : IFeatureToggleRepository {

    private val togglesName = "TOGGLES"
    private val prefs: SharedPreferences = context.getSharedPreferences("toggles", Context.MODE_PRIVATE)

    /**
     * Matches names exactly, so a name that is missing or null yields false.
     */
    private fun getToggleState(toggleName: String): Boolean =
        getToggles().find { it.name == toggleName }?.enabled ?: false

    private fun getTogglesFromString(togglesString: String): List<FeatureToggleModel> {
        // The anonymous subclass keeps the generic List element type at runtime, which Gson needs
        // to build FeatureToggleModel items rather than untyped maps.
        val typeToken = object : TypeToken<List<FeatureToggleModel>>() {}
        return Gson().fromJson(togglesString, typeToken.type)
    }

    private fun saveToggles(togglesString: String) {
        prefs.edit().putString(togglesName, togglesString).apply()
    }

    private fun togglesToJson(list: List<FeatureToggleModel>): String {
        return Gson().toJson(list)
    }

    override fun getToggles(): List<FeatureToggleModel> = getDefaultToggles()

    override fun getDefaultToggles(): List<FeatureToggleModel> {
        LocalReleasesToggles.stringValue.also {
            saveToggles(it)
            return getTogglesFromString(it)
        }
    }

    /**
     * Stores the list under the same TOGGLES key; the next getToggles call replaces it.
     */
    override fun setTestToggles(toggles: List<FeatureToggleModel>) {
        saveToggles(togglesToJson(toggles))
    }

    override fun isRedesignTv(): Boolean =
        getToggleState(LocalReleasesToggles.REDESIGN_KEY)

    override fun isMss(): Boolean =
        getToggleState(LocalReleasesToggles.MSS_KEY)
}
