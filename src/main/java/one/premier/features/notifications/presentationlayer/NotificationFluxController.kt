/*
 * Connects a NotificationProvider to a NotificationStore by collecting provider flows in the given
 * coroutine scope and dispatching each emitted state as a store action. initFluxController builds
 * an instance whose dispatcher has the store added, and whose provider comes from the Koin root
 * scope. Data observation keeps one live collection per controller, tracked in a shared map. Each
 * makeRequest call starts its own independent collection.
 */
package one.premier.features.notifications.presentationlayer

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.datalayer.NotificationProvider

import org.koin.java.KoinJavaComponent

import java.util.WeakHashMap

/**
 * Holds the latest data-collection job for each controller. The weak keys let the entry of an
 * unreferenced controller be dropped. Every access is synchronized because completion handlers can
 * run on other threads.
 */
private val dataJobs = WeakHashMap<NotificationFluxController, Job>()

interface NotificationFluxController : IController<NotificationStore.State> {

    companion object {
        fun initFluxController(scope: CoroutineScope): NotificationFluxController {
            val koin = KoinJavaComponent.getKoin()
            val rootScope = koin.scopeRegistry.rootScope

            return object : NotificationFluxController {
                override val store: NotificationStore = NotificationStore()
                override val notificationProvider: NotificationProvider by rootScope.inject()
                override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }
                override val scope: CoroutineScope = scope
            }
        }
    }

    val notificationProvider: NotificationProvider
    val scope: CoroutineScope

    fun observeNotificationData(type: NotificationDialogType) {
        // Each call starts another collection in scope and cancels the one started by the
        // previous call, so only the latest collection dispatches InitData.
        val job = notificationProvider.getNotificationData(type)
            .onEach { dispatcher.handle(NotificationStore.Actions.InitData(it)) }
            .launchIn(scope)
        synchronized(dataJobs) { dataJobs.put(this, job) }?.cancel()
        // The two-argument remove drops the entry only while it still holds this job, so an older
        // cancelled job that completes late cannot remove its replacement.
        job.invokeOnCompletion { synchronized(dataJobs) { dataJobs.remove(this, job) } }
    }

    fun initData(type: NotificationDialogType) {
        observeNotificationData(type)
    }

    // These jobs are not kept in dataJobs, so overlapping calls each keep dispatching MakeRequest
    // until their flow ends or the scope is cancelled.
    fun makeRequest(type: NotificationDialogType) {
        notificationProvider.makeRequest(type)
            .onEach {
                val requestResult: States<Unit> = when (it) {
                    // the payload is discarded, only the outcome is reported
                    is Success -> Success(it.result.let { })
                    is Fail -> Fail(it.error)
                    is Pending -> Pending()
                }
                dispatcher.handle(NotificationStore.Actions.MakeRequest(requestResult))
            }
            .launchIn(scope)
    }

    // Clear is dispatched before observation starts, so the store holds no data or request result
    // from an earlier dialog until the new flow emits.
    fun prepareForDialog(type: NotificationDialogType) {
        dispatcher.handle(NotificationStore.Actions.Clear)
        observeNotificationData(type)
    }

    fun clear() {
        dispatcher.handle(NotificationStore.Actions.Clear)
    }
}
