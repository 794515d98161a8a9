/*
 * Controls navigation for turning off the PIN in settings. The two open methods dispatch
 * OpenScreen actions carrying a Screen object to the store. openSuccessScreen dispatches nothing
 * itself; instead it launches DisablePinCodeAction with this controller on the IO dispatcher. The
 * factory wires a fresh store and Dispatcher and takes the coroutine scope from the caller, which
 * bounds the lifetime of the launched work. manager and errorHandler come lazily from Koin.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valvovia.DisablePinCodeAction
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.SettingsPinDisablingNavigationStore
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent

interface ISettingsPinDisablingNavigationController : IController<SettingsPinDisablingNavigationStore.State> {

  /**
   * Because it reads the store's current value, this is null until a state exists.
   */
  val currentState: SettingsPinDisablingNavigationStore.State? get() = state().value
  val manager: ContentAccessManager

  val scope: CoroutineScope

  val errorHandler: IErrorHandler

  fun openCodeScreen() {
    openScreen(SettingsPinDisablingNavigationStore.CodeScreen)
  }

  fun openPinDisableScreen() {
    openScreen(SettingsPinDisablingNavigationStore.DisablePinScreen)
  }

  /**
   * Runs DisablePinCodeAction on Dispatchers.IO; runCatching turns any thrown exception into an
   * error log entry tagged TAG, so it never reaches the scope. The flag defaults to false.
   */
  fun openSuccessScreen(isKidsPinDisabling: Boolean = false) {
    scope.launch(Dispatchers.IO) {
      kotlin.runCatching {
        // The controller is passed in as the action's context, which exposes manager, dispatcher,
        // scope and errorHandler to it.
        DisablePinCodeAction(isKidsPinDisabling, this@ISettingsPinDisablingNavigationController)()
      }.onFailure {
        // Interpolating the Throwable uses its toString, so the log line includes the exception
        // class name and its message.
        val message = "Problem with $it"
        Logger(TAG).e { message }
      }
    }
  }

  fun openScreen(screen: SettingsPinDisablingNavigationStore.Screen) {
    dispatcher.handle(SettingsPinDisablingNavigationStore.OpenScreen(screen))
  }

  companion object {
    /**
     * This is the tag that openSuccessScreen's failure log uses.
     */
    const val TAG = "ISettingsPinDisablingNavigationController"
    fun init(scope: CoroutineScope): ISettingsPinDisablingNavigationController =
      object : ISettingsPinDisablingNavigationController {
        override val store = SettingsPinDisablingNavigationStore()
        override val dispatcher = Dispatcher()
        override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
        override val scope: CoroutineScope = scope
        override val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject()

        init {
          dispatcher.add(store)
        }
      }
  }
}
