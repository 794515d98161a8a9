/*
 * Keeps string properties in private shared preferences and copies them, with the account status
 * and an advertising id, into an event's params. HandleEventTracker writes properties through
 * updateLocalProperty when an UpdatePropertyAction arrives. AppsFlyerTracker and ChaseTracker call
 * populateEventWithDefaultParams before sending, so a stored updateMediaPassId reaches events as
 * CUID. The account manager and params provider are fetched from Injector on first use, not at
 * construction.
 */
package gpm.tnt_premier.feature.analytics.sources

import android.content.Context
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.GoogleAdvertisingId
import gpm.tnt_premier.objects.HuaweiAdvertisingId
import one.premier.base.injector.Injector
import one.premier.features.advertise.IParamsProvider

internal class ParameterSource internal constructor(
    val context: Context,
) {
    /**
     * The file name is the same literal as PREFERENCES_NAME.
     */
    private val preferences = context.getSharedPreferences("PREFERENCES:PARAMS", Context.MODE_PRIVATE)

    private val accountManager: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    private val paramsProvider: IParamsProvider by lazy {
        Injector.inject(null, IParamsProvider::class.java)
    }

    /**
     * Edits on one instance run one at a time, and apply writes in the background. A null value
     * removes the key instead of storing null.
     */
    @Synchronized
    fun updateLocalProperty(key: String, value: String?) {
        with(preferences.edit()) {
            if (value == null) {
                remove(key)
            } else {
                putString(key, value)
            }
        }.apply()
    }

    fun getLocalProperty(key: String): String? {
        return preferences.getString(key, null)
    }

    // Missing or blank values are reported as the literal string "null"
    fun getStringOrNull(key: String) : String {
        // A stored "  " or a missing key gives "null", while a stored "abc" gives "abc".
        return getLocalProperty(key)?.takeIf { !it.isBlank() } ?: "null"
    }

    /**
     * Overwrites any existing values under these keys. It returns null, and leaves ads_device_id
     * and device_id unset, when the provider gives neither id type. Otherwise it returns Unit.
     */
    fun populateEventWithDefaultParams(event: AbstractEvent): Unit? {
        event.params["device_type"] = context.resources.getString(R.string.api_device_type)
        event.params["user_auth_status"] = if (accountManager.isAuthorized()) KEY_LOGGED_IN else KEY_NOT_LOGGED_IN
        event.params["experiment"] = getStringOrNull("experiment")
        event.params["user_subscription_status"] = if (accountManager.hasSubscription()) KEY_SUBSCRIBED else KEY_NOT_SUBSCRIBED
        event.params["CUID"] = getStringOrNull("updateMediaPassId")
        event.params["profile_id"] = getStringOrNull("updateProfileId")

        val deviceData = when (val advertisingId = paramsProvider.getAdvertisingId()) {
            is HuaweiAdvertisingId -> mapOf<String, Any?>("OAID" to advertisingId.value)
            is GoogleAdvertisingId -> mapOf<String, Any?>("GAID" to advertisingId.value)
            else -> null
        }

        return deviceData?.let {
            event.params["ads_device_id"] = it
            // Gives the bare id as text, so {"GAID" to "x"} yields "x". A null id value becomes
            // the string "null".
            event.params["device_id"] = it.values.firstOrNull().toString()
        }
    }

    companion object {
        const val KEY_LOGGED_IN = "loggedin"
        const val KEY_NOT_LOGGED_IN = "notlogged"
        const val KEY_SUBSCRIBED = "sub"
        const val KEY_NOT_SUBSCRIBED = "user"
        const val PREFERENCES_NAME = "PREFERENCES:PARAMS"
    }
}
