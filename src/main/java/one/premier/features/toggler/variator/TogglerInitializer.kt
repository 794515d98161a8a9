/*
 * Sets up the shared Toggler at startup and runs Toggler.forceApply once the app has no activities
 * left. create adds a variator source and a local source to Toggler, then registers a lifecycle
 * listener on the application. The listener counts created activities and activities stopped for a
 * configuration change. When the created count falls to zero and no configuration change is
 * pending, it posts forceApply on the main thread after the delay. Creating any activity cancels
 * that pending post.
 */
package one.premier.features.toggler.variator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import one.premier.features.initializator.AbstractInitializer
import one.premier.features.toggler.Toggler
import one.premier.features.toggler.variator.sources.LocalSource
import one.premier.features.toggler.variator.sources.VariatorSource

open class TogglerInitializer : AbstractInitializer<Toggler>() {
    override fun create(context: Context): Toggler = Toggler.apply {
        val localSource = VariatorSource(context)
        addSource(localSource)
        setLocalSource(LocalSource(context))
        BackgroundListener.attach(context)
    }

    class BackgroundListener(val backgroundDelay: Long) : Application.ActivityLifecycleCallbacks {
        var counterOnCreate = 0
        var counterConfigChange = 0

        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit

        /**
         * Floors at zero, so a destroy without a matching create never makes a counter negative;
         * for example decrement(0) is 0 and decrement(3) is 2.
         */
        fun decrement(counter: Int) = if (counter - 1 < 0) 0 else counter - 1

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            HANDLER.removeCallbacksAndMessages(null)
            counterOnCreate++
        }

        override fun onActivityDestroyed(activity: Activity) {
            counterOnCreate = decrement(counterOnCreate)

            // On a rotation the stopped activity has isChangingConfigurations set, so
            // counterConfigChange is 1 when it is destroyed and nothing is scheduled.
            if (counterOnCreate == 0 && counterConfigChange == 0) {
                HANDLER.removeCallbacksAndMessages(null)
                HANDLER.postDelayed({
                    Toggler.forceApply()
                }, backgroundDelay)
            }

            // This decrement comes after the check so that the pending configuration change still
            // blocks the scheduling above.
            counterConfigChange = decrement(counterConfigChange)
        }

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) {
            if (activity.isChangingConfigurations) counterConfigChange++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        companion object {
            val HANDLER = Handler(Looper.getMainLooper())

            fun attach(context: Context) {
                // The resource value is in seconds and is converted to milliseconds for
                // postDelayed; for example 30 becomes 30000.
                val backgroundDelay = context.resources.getInteger(R.integer.toggler_variator_background_delay_in_seconds).toLong() * 1000L
                (context.applicationContext as Application).registerActivityLifecycleCallbacks(BackgroundListener(backgroundDelay))
            }
        }
    }
}
