package ru.ralveto.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by GidSdk.initialize on the Application. Each created activity is reported to KFP,
 * which analyses the environment only once it is activated; the other lifecycle events are not
 * used.
 */
internal class GidLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KfpManager.onActivityCreated()
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
