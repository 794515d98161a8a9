/*
 * Handles creating a PIN code. setPin and confirmPin dispatch plain actions to a
 * CreatePinCodeStore. save reads the pin from currentValue, marks the save Pending and launches
 * the imported save function on Dispatchers.IO in the caller's scope. Each instance built by init
 * owns a new store and a Dispatcher holding only that store.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvovia.save
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.CreatePinCodeStore
import org.koin.java.KoinJavaComponent

interface ICreatePinCodeController : IController<CreatePinCodeStore.State> {

    override val store: CreatePinCodeStore

    val manager: ContentAccessManager

    val scope: CoroutineScope

    fun confirmPin(pinCode: String) {
        dispatcher.handle(CreatePinCodeStore.CreatePinCodeAction.Confirm(pinCode))
    }

    /**
     * isKidsPinCode defaults to false and is passed unchanged to the save in CreatePinCodeSaveLambda.kt.
     */
    fun save(isKidsPinCode: Boolean = false) {
        // A null pin ends the call before the Pending action, so no save starts until a pin is
        // present.
        val pinCode = currentValue.pinCode ?: return
        dispatcher.handle(CreatePinCodeStore.CreatePinCodeAction.Save(Pending()))
        // This method takes a single Boolean, so the two-argument call resolves to the imported
        // save and not to a recursive call.
        scope.launch(context = Dispatchers.IO) { save(pinCode, isKidsPinCode) }
    }

    fun setPin(pinCode: String) {
        dispatcher.handle(CreatePinCodeStore.CreatePinCodeAction.Set(pinCode))
    }

    companion object {

        fun init(scope: CoroutineScope): ICreatePinCodeController {
            return object : ICreatePinCodeController {

                override val store = CreatePinCodeStore()
                override val dispatcher: Dispatcher = Dispatcher().also { dispatcher ->
                    dispatcher.add(store)
                }

                override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
                override val scope: CoroutineScope = scope
            }
        }
    }
}
