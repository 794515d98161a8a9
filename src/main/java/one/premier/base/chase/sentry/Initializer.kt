/*
 * Creates Chaser for the app's initializer framework. It starts Sentry from the DSN string
 * resource and adds a Sentry-backed tracker to Chaser only if that succeeds. The analytics bridge
 * tracker is registered in either case. Device build fields are set once as Sentry tags at
 * startup.
 */
package one.premier.base.chase.sentry

import android.content.Context
import android.os.Build
import gpm.tnt_premier.feature.analytics.Analytics
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import valvovia.sentry.SentryOptionsConfig
import one.premier.base.chase.Chaser
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<Chaser>() {

    companion object {
        const val TAG_BRAND = "os.build.brand"
        const val TAG_ID = "os.build.id"
        const val TAG_MANUFACTURER = "os.build.manufacturer"
        const val TAG_MODEL = "os.build.model"
        const val TAG_PRODUCT = "os.build.product"

        const val EMPTY_TAG_VALUE = "NOT_RECOGNIZED"
    }

    override fun create(context: Context): Chaser {
        if (initializeSentry(context = context)) {
            Chaser.addTracker(tracker = SentryChaseTracker())
        }

        Analytics.addTracker(tracker = ChaseTracker())

        return Chaser
    }

    protected fun initializeSentry(context: Context): Boolean {
        try {
            val dsn = context.getString(R.string.sentry_dsn)
            // A blank DSN skips Sentry entirely, so no Sentry tracker is added.
            if (dsn.isBlank()) return false

            val config = SentryOptionsConfig(dsn)

            SentryAndroid.init(context, config)

            setTag(TAG_BRAND, Build.BRAND)
            setTag(TAG_ID, Build.ID)
            setTag(TAG_MANUFACTURER, Build.MANUFACTURER)
            setTag(TAG_MODEL, Build.MODEL)
            setTag(TAG_PRODUCT, Build.PRODUCT)

            return true
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return false
        }
    }

    protected fun setTag(key: String, value: String?) {
        val fixedValue = when {
            // Null or blank build fields get a placeholder, so each tag key is still set.
            value.isNullOrBlank() -> EMPTY_TAG_VALUE
            else -> value
        }

        Sentry.setTag(key, fixedValue)
    }
}
