/*
 * Gives no-op bodies to the seven lifecycle callbacks listed here, so an implementer overrides
 * only what it needs. ProcessKeepScreenManager's watcher overrides just resume and pause. Each
 * default returns Unit and does nothing else.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal interface EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
