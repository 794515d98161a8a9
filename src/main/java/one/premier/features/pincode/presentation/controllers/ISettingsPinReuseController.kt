/*
 * Runs the request that turns on the restriction for all content on the IO dispatcher and reports
 * the result to a pin-reuse store. The interface holds this behavior as a default method. The
 * companion's init builds an instance that wires a new store into a new Dispatcher, a
 * Koin-injected manager and the caller's scope. Each call cancels the previous job before
 * launching a new one.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.SettingsPinReuseStore

import org.koin.java.KoinJavaComponent

internal interface ISettingsPinReuseController : IController<SettingsPinReuseStore.State> {

    val scope: CoroutineScope

    val manager: ContentAccessManager

    var activateRestrictionJob: Job?

    fun activateRestrictionForAll() {
        // Cancelling first stops an earlier run that is still suspended, so it does not dispatch a
        // stale result after this one.
        activateRestrictionJob?.cancel()
        activateRestrictionJob = scope.launch(Dispatchers.IO) {
            // Any Exception is wrapped in Fail, so the store always gets a ReusePin carrying
            // either Success or Fail.
            val progress = try { manager.activateRestrictionForAll(); Success(Unit) } catch (e: Exception) { Fail<Unit>(e) }
            dispatcher.handle(SettingsPinReuseStore.ReusePin(progress))
        }
    }

    companion object {
        fun init(scope: CoroutineScope): ISettingsPinReuseController {
            return object : ISettingsPinReuseController {

                /**
                 * Resolved lazily through Koin on first access, which happens inside the launched
                 * coroutine.
                 */
                override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject<ContentAccessManager>()

                override val store: SettingsPinReuseStore = SettingsPinReuseStore()

                override val scope: CoroutineScope = scope

                override val dispatcher: Dispatcher = Dispatcher()
                    .apply {
                        // The store is registered here, so ReusePin actions dispatched above reach
                        // it.
                        add(store)
                    }

                override var activateRestrictionJob: Job? = null
            }
        }
    }
}
