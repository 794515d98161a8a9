/*
 * Decides whether the no-subscriptions dialog may be shown. It combines the dialog manager's state
 * with whether a PIN screen is visible, and writes the result into stateFlow.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.account.businesslayer.managers.NoSubscriptionsDialogManager
import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@StabilityInferred(parameters = 0)
internal class NoSubscriptionsViewModel : ViewModel() {

    // Resolved lazily from Koin's root scope
    private val dialogManager: NoSubscriptionsDialogManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<NoSubscriptionsDialogManager>() }
    }
    /**
     * Set by updatePinState, and true while a PIN screen is shown, which blocks the dialog.
     */
    private val pinState = MutableStateFlow(false)
    private val dialogStates = dialogManager.state()

    internal val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun complete() = dialogManager.complete()

    fun dialogState(): StateFlow<NoSubscriptionsDialogStates> = dialogStates

    fun state(): StateFlow<Boolean> = stateFlow.asStateFlow()

    fun updatePinState(value: Boolean) { pinState.value = value }

    init {
        pinState.value = false
        // True only when the manager reports ReadyToShow and no PIN screen is shown. The value is
        // recomputed whenever either flow emits, for as long as viewModelScope lives.
        dialogStates.combine(pinState) { dialogState, pinShown ->
            stateFlow.value = dialogState is NoSubscriptionsDialogStates.ReadyToShow && !pinShown
        }.launchIn(viewModelScope)
    }

}
