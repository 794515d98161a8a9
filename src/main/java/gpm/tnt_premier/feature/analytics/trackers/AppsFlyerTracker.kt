/*
 * Sends events to the AppsFlyer SDK and maps media pass id updates onto its customer user id.
 * initialize must run first. If the dev key resource is empty, it calls disable and skips SDK
 * setup. send fills in the default params through ParameterSource, then flattens the advertising
 * id map before logging. The conversion listener callbacks do nothing.
 */
package gpm.tnt_premier.feature.analytics.trackers

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.feature.analytics.Tags
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import gpm.tnt_premier.feature.analytics.sources.ParameterSource

internal class AppsFlyerTracker(
    val context: Context,
    private val parameterSource: ParameterSource,
) : AbstractTracker(TAG, Tags.AppsFlyer), AppsFlyerConversionListener {

    override fun initialize() {

        val key = context.getString(R.string.apps_flyer_dev_key)
        if (key.isNotEmpty()) {
            AppsFlyerLib.getInstance().init(key, this, context)
            AppsFlyerLib.getInstance().start(context)
        } else {
            disable()
        }
    }

    override fun send(event: AbstractEvent) {

        parameterSource.populateEventWithDefaultParams(event)
        val deviceIdData = event.params["ads_device_id"] as Map<*, *>
        // Changes go to a copy, so event.params keeps the nested map for the other trackers.
        val params = event.params.toMutableMap()
        // Replaces the nested id map with a flat "ads_device_id_<type>" entry
        deviceIdData.values.first()?.let { value ->
            params.remove("ads_device_id")
            // {"OAID" to "abc"} becomes ads_device_id_OAID = "abc". When the id value is null, the
            // nested entry stays.
            params["ads_device_id_${deviceIdData.keys.first()}"] = value
        }
        AppsFlyerLib.getInstance().logEvent(context, event.name, params)
    }

    override fun handle(action: AbstractAction) {
        when(action) {
            is UpdatePropertyAction -> {
                // Only updateMediaPassId is used here. Other keys and other action types are
                // ignored.
                when(action.key) {
                    "updateMediaPassId" -> {
                        AppsFlyerLib.getInstance().setCustomerUserId(action.value)
                    }
                }
            }
        }

    }

    override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {}

    override fun onConversionDataFail(p0: String?) {}

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {}

    override fun onAttributionFailure(p0: String?) {}

    companion object {
        const val DEFAULT_STRING_VALUE = "null"

        const val TAG = "AppsFlyerTracker"

        /**
         * Static, so a push token can reach AppsFlyer's uninstall tracking without a tracker
         * instance.
         */
        @JvmStatic
        fun updatePushToken(context: Context, token: String) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        }
    }
}
