/*
 * Drives setting, confirming, saving and disabling a child PIN. Setting and confirming digits are
 * plain actions on a CreateNewChildPinStore. Save and disable first dispatch a Pending action and
 * then launch background work on Dispatchers.IO in the caller's scope. That work receives the
 * controller itself, so it can reach the store, the dispatcher and the injected
 * ContentAccessManager through it.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvovia.DisableChildPinCoroutine
import valvovia.saveNewChildPinJob
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.CreateNewChildPinStore
import org.koin.java.KoinJavaComponent

interface ICreateNewChildPinController : IController<CreateNewChildPinStore.State> {

    override val store: CreateNewChildPinStore

    val manager: ContentAccessManager

    val scope: CoroutineScope

    fun confirmPin(pinCode: String) {
        dispatcher.handle(CreateNewChildPinStore.CreateNewChildPinAction.Confirm(pinCode))
    }

    fun disableChildCode() {
        dispatcher.handle(CreateNewChildPinStore.CreateNewChildPinAction.Disable(Pending()))
        // The job starts in the supplied scope, so cancelling that scope cancels a disable that
        // has not finished.
        scope.launch(context = Dispatchers.IO) { DisableChildPinCoroutine(controller = this@ICreateNewChildPinController).run() }
    }

    fun save() {
        // If currentValue holds no pin, the call returns before any Pending action or job, so
        // nothing changes.
        val pinCode = currentValue.pinCode ?: return
        dispatcher.handle(CreateNewChildPinStore.CreateNewChildPinAction.Save(Pending()))
        scope.launch(context = Dispatchers.IO) { saveNewChildPinJob(controller = this@ICreateNewChildPinController, pin = pinCode) }
    }

    fun setPin(pinCode: String) {
        dispatcher.handle(CreateNewChildPinStore.CreateNewChildPinAction.Set(pinCode))
    }

    companion object {

        fun init(scope: CoroutineScope): ICreateNewChildPinController {
            return object : ICreateNewChildPinController {

                /**
                 * Koin resolves the manager lazily on first access, not when init runs.
                 */
                override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
                override val scope: CoroutineScope = scope

                override val store = CreateNewChildPinStore()
                override val dispatcher: Dispatcher = Dispatcher().also { dispatcher ->
                    dispatcher.add(store)
                }
            }
        }
    }

}
