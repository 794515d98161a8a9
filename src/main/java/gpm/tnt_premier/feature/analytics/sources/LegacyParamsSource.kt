/*
 * Adds shared parameters to analytics events that are not AbstractPredictoEvent subclasses: device
 * type, auth and subscription status, active experiments, user and profile ids, and an advertising
 * id. Its three dependencies come from Injector lazily. updateParams writes each entry into
 * event.params, putting the text "null" in place of missing ids.
 */
package gpm.tnt_premier.feature.analytics.sources

import android.content.Context

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractParamsSource
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.feature.analytics.events.AbstractPredictoEvent
import gpm.tnt_premier.objects.GoogleAdvertisingId
import gpm.tnt_premier.objects.HuaweiAdvertisingId

import one.premier.base.injector.Injector
import one.premier.features.advertise.IParamsProvider
import one.premier.features.toggler.Toggler

@Deprecated("Удалить после перехода на события для предикто")
class LegacyParamsSource : AbstractParamsSource() {

    /**
     * Resolved on first access; Predicto events return before any of these three is touched.
     */
    protected val context: Context by lazy {
        Injector.inject(null, Context::class.java)
    }

    protected val credentials: CredentialHolder by lazy {
        Injector.inject(null, CredentialHolder::class.java)
    }

    protected val paramsProvider: IParamsProvider by lazy {
        Injector.inject(null, IParamsProvider::class.java)
    }

    override fun updateParams(event: AbstractEvent) {
        // События для предикто этими полями не обогащаем
        if (event is AbstractPredictoEvent) return

        with(event.params) {
            put("device_type", context.resources.getString(R.string.api_device_type))

            // isAuthorized true gives loggedin, false gives notlogged.
            val userAuthStatus = if (credentials.isAuthorized) KEY_LOGGED_IN else KEY_NOT_LOGGED_IN
            put("user_auth_status", userAuthStatus)

            // Experiments are stringified and joined with ||, so two experiments A and B give
            // "A||B", and an empty list gives an empty string.
            event.params.put(
                "experiment",
                Toggler.experiments()
                    .joinToString(separator = "||") { experiment -> experiment.toString() },
            )

            // sub when the products status reports any subscription, otherwise user.
            val userSubscriptionStatus =
                if (credentials.productsStatus.hasAnySubscription()) KEY_SUBSCRIBED else KEY_NOT_SUBSCRIBED
            put("user_subscription_status", userSubscriptionStatus)

            val passMediaId = credentials.passMediaId
            // A null or blank id is replaced by DEFAULT_STRING_VALUE, the text "null".
            put("CUID", if (passMediaId.isNullOrBlank()) DEFAULT_STRING_VALUE else passMediaId)
            val profileId = credentials.profileID
            put("profile_id", if (!profileId.isNullOrBlank()) profileId else DEFAULT_STRING_VALUE)

            // Huawei ids go under OAID and Google ids under GAID; any other type yields null and
            // skips both device id fields.
            val ids = when (val advertisingId = paramsProvider.getAdvertisingId()) {
                is HuaweiAdvertisingId -> mapOf("OAID" to advertisingId.value)
                is GoogleAdvertisingId -> mapOf("GAID" to advertisingId.value)
                else -> null
            }
            if (ids != null) {
                event.params.put("ads_device_id", ids)
                // device_id takes the map's single value as text, the same id stored under
                // ads_device_id.
                event.params.put("device_id", ids.values.firstOrNull().toString())
            }
        }
    }

    companion object {
        const val KEY_LOGGED_IN = "loggedin"
        const val KEY_SUBSCRIBED = "sub"
        const val KEY_NOT_SUBSCRIBED = "user"
        const val KEY_NOT_LOGGED_IN = "notlogged"
        const val DEFAULT_STRING_VALUE = "null"
    }
}
