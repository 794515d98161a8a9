package one.premier.features.pincode.presentation.controllers

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.PinCodeNavigationStore
import org.koin.java.KoinJavaComponent

/**
 * Moves the PIN creation dialog between its pages: set the PIN, confirm it, the OTP check, success.
 */
internal interface IPinCodeNavigationController : IController<PinCodeNavigationStore.State> {

    val currentState: PinCodeNavigationStore.State? get() = state().value
    val manager: ContentAccessManager

    /**
     * Whether the new PIN needs an OTP check before it is saved (the same test as
     * IRequestOtpController.isNeedOtpForAgeRestriction).
     */
    fun isOtpRequired(): Boolean =
        manager.isRequiredOtpVerify() || manager.isAdultNotMainProfile()

    fun openPinSetScreen() {
        openScreen(PinCodeNavigationStore.SetPinScreen)
    }

    fun openPinConfirm() {
        openScreen(PinCodeNavigationStore.ConfirmPinScreen)
    }

    /**
     * Confirming the PIN leads to the OTP check, as in the other PIN dialogs.
     */
    fun onPinConfirmed() {
        openScreen(PinCodeNavigationStore.OtpScreen)
    }

    fun openSuccessScreen() {
        openScreen(PinCodeNavigationStore.SuccessScreen)
    }

    fun openRegisterSuccessScreen() {
        openScreen(PinCodeNavigationStore.RegisterSuccessScreen)
    }

    fun openScreen(screen: PinCodeNavigationStore.Screen) {
        dispatcher.handle(PinCodeNavigationStore.OpenScreen(screen))
    }

    companion object {
        fun init(): IPinCodeNavigationController =
            object : IPinCodeNavigationController {
                override val store = PinCodeNavigationStore()
                override val dispatcher = Dispatcher()
                override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()

                // Registered at construction so the first OpenScreen action reaches the store.
                init {
                    dispatcher.add(store)
                }
            }
    }
}
