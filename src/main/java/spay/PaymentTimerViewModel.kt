/*
 * Derives card and tool selection flows from the SDK storage and data contract, and runs a
 * countdown while the current screen is a TimedScreenState. All three derived flows live in
 * viewModelScope, start as null and run only while subscribed. selectedCardState waits for a
 * non-null cardState and pairs it with the current selectedTool value. Ticks go to eventHandler
 * and the finish goes to timeoutHandler, both built around this view model.
 */
package spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

internal class PaymentTimerViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPayStorage: SPayStorage,
    sPaySdkReducer: SPaySdkReducer,
    featuresHandler: FeatureStore,
) : EventsManager(metricFacade, sPayDataContract, sPaySdkReducer), TimerEventsContract {

    lateinit var countDownTimer: PaymentCountDownTimer
    @JvmField
    val eventHandler = TimerTickCallback(this)
    @JvmField
    val timeoutHandler = TimerFinishCallback(this)
    /**
     * init reads this value right after the initializer, so the timer is always built with 5000
     * ms. Assigning it later does not change a timer that is already running.
     */
    var timeoutMillis: Long = 5000

    /**
     * Storage and contract are cast to their Impl classes to reach their flows, so any other
     * implementation fails with ClassCastException.
     */
    val cardState = StorageScreenFlow(StorageStateFlow((sPayStorage as SPayStorageImpl).state))
        .mapLatest { it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val toolState = combine(
        (sPayDataContract as SPayDataContractImpl).contractState.asStateFlow(),
        (sPayStorage as SPayStorageImpl).state
    ) { tool, state ->
        state.selectedCard to tool
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val selectedTool = MutableStateFlow<Any?>(null)

    val selectedCardState = combine(cardState.filterNotNull(), selectedTool) { card, tool ->
        card to tool
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        val s = (sPayStorage as SPayStorageImpl).state.value
        // The timer only runs for screens that are time-limited.
        if (s.screenState is TimedScreenState) {
            countDownTimer = PaymentCountDownTimer(timeoutMillis, 1000, eventHandler, timeoutHandler)
            countDownTimer.start()
        }
    }

    override fun getEventHandler() = eventHandler

    override fun handleEvent(
        event: ScreenEvent
    ) {
        when (event) {
            StateRequestedEvent -> {
                cardState.value
            }

            CancelTimerEvent -> {
                // countDownTimer is set only for timed screens. On other screens the lateinit
                // access throws, and the exception is swallowed here.
                try {
                    countDownTimer.cancel()
                } catch (_: UninitializedPropertyAccessException) {
                }
                cardState.value
            }
        }
    }

    override fun getTimeoutHandler(): TimerFinishCallback {
        return timeoutHandler
    }

    override fun onCleared() {
        // Handles the same non-timed case by checking initialization instead of catching, and
        // cancels before the scope is cleared.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onCleared()
    }
}
