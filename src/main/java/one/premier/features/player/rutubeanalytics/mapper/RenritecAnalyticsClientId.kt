package one.premier.features.player.rutubeanalytics.mapper

import android.content.Context

import java.util.UUID

import org.koin.java.KoinJavaComponent

/**
 * The client id of the player analytics: made once per installation and kept in the app's
 * preferences, so every later load returns the same id.
 */
internal object RenritecAnalyticsClientId {

    private const val PREFERENCES_NAME = "renritec_analytics"
    private const val KEY_CLIENT_ID = "client_id"

    fun load(): String {
        val preferences = KoinJavaComponent.getKoin().get<Context>()
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { clientId ->
                preferences.edit().putString(KEY_CLIENT_ID, clientId).apply()
            }
    }
}
