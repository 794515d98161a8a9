/*
 * Reports every event to AppMetrica and keeps its user profile in step with the event params.
 * initialize activates the SDK. send compares the event's profile id and three profile attributes
 * with the values cached from earlier events and pushes them only when they differ. It then
 * reports the event itself and flushes the buffer when asked to send immediately.
 */
package gpm.tnt_premier.feature.analytics.trackers

import android.app.Application
import android.content.Context

import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.feature.analytics.events.AbstractEvent

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile

import valvovia.rootKoinScope

import one.premier.core.config.ConfigFeature

internal class AppMetricaTracker(val context: Context) : AbstractTracker(TAG) {
    private companion object {
        const val TAG = "AppMetricaTracker"
    }
    /**
     * Starts as null, so events without user_profile_id never call setUserProfileID until a
     * non-null id has been seen.
     */
    private var lastUserProfileId: Any? = null
    /**
     * Holds the last reported value of each tracked attribute, and its keys fix which params are
     * copied into the user profile.
     */
    private val userProfileAttributes = mutableMapOf<String, Any?>(
        "cid" to null,
        "user_id" to null,
        "device_performance_class" to null
    )

    private val configFeature: ConfigFeature = rootKoinScope().get()

    override fun initialize() {
        super.initialize()
        val apiKey = context.getString(R.string.appmetrica_key)
        // Activation happens only for a non-empty key, and SDK logging is added only when the
        // config feature enables logs.
        if (apiKey.isNotEmpty()) {
            var configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
            if (configFeature.isLogEnabled) {
                configBuilder = configBuilder.withLogs()
            }
            val config = configBuilder
                .build()
            AppMetrica.activate(context, config)
            AppMetrica.enableActivityAutoTracking(context.applicationContext as Application)
        }
    }

    override fun send(event: AbstractEvent, immediately: Boolean) {
        val userProfileId = event.params.getOrDefault("user_profile_id", null)
        if (userProfileId != lastUserProfileId) {
            lastUserProfileId = userProfileId
            AppMetrica.setUserProfileID(userProfileId?.toString())
        }
        val areUserProfileAttributesChanged = userProfileAttributes
            .any { (name, value) ->
                val newValue = event.params.getOrDefault(name, null)
                value != newValue
            }
        // Once any attribute differs, all three are overwritten from the event, including with
        // null. So an event lacking cid clears the cached cid, and the rebuilt profile omits it.
        // Values are sent as strings via toString.
        if (areUserProfileAttributesChanged) {
            val userProfile = UserProfile.newBuilder()
            for (attribute in userProfileAttributes.keys) {
                val value = event.params.getOrDefault(attribute, null)
                userProfileAttributes[attribute] = value
                if (value != null) {
                    userProfile.apply(Attribute.customString(attribute).withValue(value.toString()))
                }
            }
            AppMetrica.reportUserProfile(userProfile.build())
        }
        AppMetrica.reportEvent(event.name, event.params)
        if (immediately) {
            AppMetrica.sendEventsBuffer()
        }
    }
}
