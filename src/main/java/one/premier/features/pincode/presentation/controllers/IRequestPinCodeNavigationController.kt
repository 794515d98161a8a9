/*
 * Switches between the PIN flow's screens by sending a Screen action that holds a plain index to
 * its own store. Each named method maps to one fixed index, from 0 for requesting the PIN through
 * 3 for success.
 */
package one.premier.features.pincode.presentation.controllers

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.RequestPinCodeNavigationStore
import org.koin.java.KoinJavaComponent

internal interface IRequestPinCodeNavigationController : IController<RequestPinCodeNavigationStore.State> {

  /**
   * This reads state().value directly, so it is null until the store has published a state.
   */
  val currentState: RequestPinCodeNavigationStore.State? get() = state().value
  val manager: ContentAccessManager

  fun onPinConfirmed() {
    // A confirmed PIN moves the flow to index 2, which sits between the new-PIN screen (1) and the
    // success screen (3).
    openScreen(2)
  }

  fun openNewPinScreen() {
    openScreen(1)
  }

  fun openRequestPinScreen() {
    openScreen(0)
  }

  fun openSuccessScreen() {
    openScreen(3)
  }

  fun openScreen(index: Int) {
    dispatcher.handle(RequestPinCodeNavigationStore.Screen(index))
  }

  companion object {
    fun init(): IRequestPinCodeNavigationController =
      object : IRequestPinCodeNavigationController {
        override val store = RequestPinCodeNavigationStore()
        override val dispatcher = Dispatcher()
        override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()

        init {
          dispatcher.add(store)
        }
      }
  }
}
