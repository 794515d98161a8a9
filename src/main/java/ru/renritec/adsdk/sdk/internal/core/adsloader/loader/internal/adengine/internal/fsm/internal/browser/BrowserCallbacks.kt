package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.browser

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Определяет активити на котором было открыто видео в браузере и в какой момент возвращаться к его воспроизведению.
 */
internal class BrowserCallbacks(
    private val browserOpener: BrowserOpenerImpl,
    private val openedHandler: BrowserOpenerImpl.OpenedBrowserHandler,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    /**
     * A null name also calls restorePlayback. That call does nothing once browserHandler has been
     * cleared.
     */
    override fun onActivityResumed(activity: Activity) {
        val handlerTag = openedHandler.playerActivityName
        // Возвращаемся к воспроизведению, когда снова открыта активити с плеером.
        if (handlerTag == null || handlerTag == activity.javaClass.name) {
            browserOpener.restorePlayback()
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
