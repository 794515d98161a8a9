/*
 * Manages entering a new PIN code. setPin dispatches ConfirmPin with the digits to a
 * NewPinCodeStore. savePin dispatches a Pending UpdateRequest and then launches
 * pinCodeUpdateLambda on Dispatchers.IO in the caller's scope. init wires a new store into its own
 * Dispatcher and lazily injects the ContentAccessManager through Koin.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvovia.pinCodeUpdateLambda
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.NewPinCodeStore
import org.koin.java.KoinJavaComponent

interface INewPinCodeController : IController<NewPinCodeStore.State> {

    override val store: NewPinCodeStore

    val manager: ContentAccessManager

    val scope: CoroutineScope

    fun savePin() {
        // No pin check comes first, so the Pending request is sent and the job starts even if
        // setPin was never called.
        dispatcher.handle(NewPinCodeStore.UpdateRequest(Pending()))
        // No pin is passed here; pinCodeUpdateLambda receives only the controller.
        scope.launch(context = Dispatchers.IO) { pinCodeUpdateLambda(controller = this@INewPinCodeController) }
    }

    fun setPin(pin: String) {
        dispatcher.handle(NewPinCodeStore.ConfirmPin(pin = pin))
    }

    companion object {

        fun init(scope: CoroutineScope): INewPinCodeController {
            return object : INewPinCodeController {

                override val store = NewPinCodeStore()
                override val dispatcher = Dispatcher().also { dispatcher ->
                    dispatcher.add(store)
                }

                override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
                override val scope: CoroutineScope = scope
            }
        }

    }

}
