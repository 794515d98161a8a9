/*
 * Steps the settings PIN-restore flow between fixed Screen objects by dispatching OpenScreen
 * actions to a store. The factory registers that store with its own Dispatcher. No coroutine work
 * starts here; every method ends in openScreen.
 */
package one.premier.features.pincode.presentation.controllers

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.SettingsPinRestoreNavigationStore
import org.koin.java.KoinJavaComponent

internal interface ISettingsPinRestoreNavigationController : IController<SettingsPinRestoreNavigationStore.State> {

  val currentState: SettingsPinRestoreNavigationStore.State? get() = state().value
  val manager: ContentAccessManager

  fun onPinConfirmed() {
    // A confirmed PIN leads to the OTP screen rather than straight to success.
    openScreen(SettingsPinRestoreNavigationStore.OtpScreen)
  }

  fun openCodeResetScreen() {
    // The code-reset step shows PinScreen.
    openScreen(SettingsPinRestoreNavigationStore.PinScreen)
  }

  fun openSuccessScreen() {
    openScreen(SettingsPinRestoreNavigationStore.SuccessScreen)
  }

  fun openScreen(screen: SettingsPinRestoreNavigationStore.Screen) {
    dispatcher.handle(SettingsPinRestoreNavigationStore.OpenScreen(screen))
  }

  companion object {
    fun init(): ISettingsPinRestoreNavigationController =
      object : ISettingsPinRestoreNavigationController {
        override val store = SettingsPinRestoreNavigationStore()
        override val dispatcher = Dispatcher()
        override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()

        init {
          // Links the store to the same dispatcher that openScreen sends its actions to.
          dispatcher.add(store)
        }
      }
  }
}
