/*
 * Drives the PIN-entry screen's state. The factory builds a RequestPinCodeStore, registers it with
 * a fresh Dispatcher and seeds it with whether the current profile is the main one. A confirm
 * click first marks the store Pending, then runs ConfirmPinCodeAction on the IO dispatcher inside
 * the caller's scope.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvovia.ConfirmPinCodeAction
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore
import org.koin.java.KoinJavaComponent

internal interface IRequestPinCodeController : IController<RequestPinCodeStore.State> {

  val manager: ContentAccessManager
  val accountManager: AccountManager

  val scope: CoroutineScope

  fun onConfirmPinClick(pinCode: String) {
    dispatcher.handle(RequestPinCodeStore.Action(Pending()))
    scope.launch(Dispatchers.IO) {
      // The action receives this controller itself, which carries the manager, accountManager,
      // dispatcher and store it may use.
      ConfirmPinCodeAction(pinCode, this@IRequestPinCodeController)()
    }
  }

  companion object {
    fun init(scope: CoroutineScope): IRequestPinCodeController = object : IRequestPinCodeController {

      override val store = RequestPinCodeStore()
      override val dispatcher = Dispatcher()

      // Koin's inject is lazy, so each dependency is resolved on first access rather than when the
      // object is created.
      override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
      override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

      override val scope: CoroutineScope = scope

      init {
        // The store is registered before the InitAction below is handled, so the store is already
        // attached when that action is dispatched.
        dispatcher.add(store)
        dispatcher.handle(RequestPinCodeStore.InitAction(accountManager.isCurrentProfileMain()))
      }
    }
  }
}
