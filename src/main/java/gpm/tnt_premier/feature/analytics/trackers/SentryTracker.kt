/*
 * Forwards analytics to Sentry. initialize sets up the SDK with a DSN read from string resources,
 * send turns each event into an info-level breadcrumb, and handle stores property updates as
 * extras. Only UpdatePropertyAction is handled; any other action falls through the when and is
 * ignored.
 */
package gpm.tnt_premier.feature.analytics.trackers

import android.content.Context

import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.R
import gpm.tnt_premier.feature.analytics.Tags
import gpm.tnt_premier.feature.analytics.UpdatePropertyAction

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid

class SentryTracker(
    val context: Context,
) : AbstractTracker(TAG, Tags.Sentry) {

    companion object {
        const val TAG = "SentryTracker"
        const val VALUE_NO_VALUE = "null"
        const val TYPE_ANALYTICS = "analytics"
    }

    override fun initialize() {
        val dsn = context.getString(R.string.sentry_dsn)
        SentryAndroid.init(context) { options ->
            options.dsn = dsn
        }
    }

    override fun send(event: AbstractEvent) {
        Sentry.addBreadcrumb(buildEvent(event))
    }

    override fun handle(action: AbstractAction) {
        when (action) {
            is UpdatePropertyAction -> {
                val key = action.key
                // A null value is stored as the text "null", so the extra is still written and not
                // left out.
                val value = action.value ?: VALUE_NO_VALUE

                Sentry.setExtra(
                    key,
                    value
                )
            }
        }
    }

    /**
     * The breadcrumb message is the event name, and every params entry is copied as breadcrumb
     * data, so an empty map gives a breadcrumb that carries no data.
     */
    fun buildEvent(event: AbstractEvent): Breadcrumb {
        return Breadcrumb(event.name).also { bc ->
            bc.level = SentryLevel.INFO
            bc.type = TYPE_ANALYTICS
            event.params.forEach { entry ->
                bc.setData(entry.key, entry.value)
            }
        }
    }
}
