/*
 * Activity lifecycle observer that reports app-open analytics. It sends a LinkEvent when an
 * activity is created with intent data, or when it is the first fresh activity. It sends an
 * AppStateEvent Started the first time any activity starts, and Resumed when an activity starts
 * after all had stopped. It counts started activities to tell foreground from background. It reads
 * the session source from an activity intent and re-reads it after any activity stops. The store,
 * notification permission and session source come from an AppStateProvider obtained from Koin.
 */
package gpm.tnt_premier.feature.analytics

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import gpm.tnt_premier.feature.analytics.businesslayer.providers.AppStateProvider
import gpm.tnt_premier.feature.analytics.events.appOpen.AppStateEvent
import gpm.tnt_premier.feature.analytics.events.appOpen.LinkEvent
import gpm.tnt_premier.feature.analytics.events.appOpen.LinkType
import gpm.tnt_premier.feature.analytics.events.appOpen.SessionSource
import gpm.tnt_premier.feature.analytics.events.appOpen.StateOpenApp
import org.koin.java.KoinJavaComponent

class AppStateCallbacks : Application.ActivityLifecycleCallbacks {

    companion object{
        const val HTTP_SCHEME = "http"
        const val HTTPS_SCHEME = "https"

    }

    private var appStarted = false
    private var startedActivityCount = 0
    /**
     * Lazy, so the store is read once on first use and then reused.
     */
    private val storeProvider = lazy { appStateProvider.value.getStore() }
    private var sessionSourceProvider: SessionSource = SessionSource.DIRECT
    /**
     * True until an intent has been read. onActivityStopped sets it again, so the next created or
     * started activity supplies a fresh session source.
     */
    private var sessionSourcePending = true
    private val appStateProvider: Lazy<AppStateProvider> =
        KoinJavaComponent.getKoin().inject<AppStateProvider>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        // Counts only a fresh creation with no saved state while no activity is started. A
        // recreated activity, or one opened over an already started activity, does not count.
        val firstActivityCreated = savedInstanceState == null && startedActivityCount == 0

        if (sessionSourcePending) {
            sessionSourceProvider = appStateProvider.value.getSessionSource(activity.intent)
            sessionSourcePending = false
        }

        // Any intent data string counts as a link. The http and https schemes give HTTP, and any
        // other or missing scheme gives DEEP. The return then stops the NULL-link event below from
        // also being sent.
        activity.intent?.dataString?.let { data ->
            val uri = Uri.parse(data)
            val type = when (uri.scheme) {
                HTTP_SCHEME, HTTPS_SCHEME -> LinkType.HTTP
                else -> LinkType.DEEP
            }
            LinkEvent(
                linkType = type,
                sessionSource = sessionSourceProvider,
                hasNotificationPermission = appStateProvider.value.isNotificationPermitted(),
                store = storeProvider.value
            ).send()
            return
        }

        if (firstActivityCreated) {
            LinkEvent(
                linkType = LinkType.NULL,
                sessionSource = sessionSourceProvider,
                hasNotificationPermission = appStateProvider.value.isNotificationPermitted(),
                store = storeProvider.value
            ).send()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (sessionSourcePending) {
            sessionSourceProvider = appStateProvider.value.getSessionSource(activity.intent)
            sessionSourcePending = false
        }

        // Zero started activities after the app has started means it is coming back from the
        // background. For example, the count goes 1 to 0 on stop, and the next start sends
        // Resumed.
        if (appStarted && startedActivityCount == 0) {
            AppStateEvent(
                state = StateOpenApp.Resumed,
                sessionSource = sessionSourceProvider,
                hasNotificationPermission = appStateProvider.value.isNotificationPermitted(),
                store = storeProvider.value
            ).send()
        } else if (!appStarted) {
            AppStateEvent(
                state = StateOpenApp.Started,
                sessionSource = sessionSourceProvider,
                hasNotificationPermission = appStateProvider.value.isNotificationPermitted(),
                store = storeProvider.value
            ).send()
            // Set only here, so Started is sent once per instance of this class.
            appStarted = true
        }
        // Incremented after the checks, so they see the count from before this activity started.
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Each stop balances one start. When the count reaches zero, the next onActivityStarted
        // treats the app as resuming.
        startedActivityCount--
        sessionSourcePending = true
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
