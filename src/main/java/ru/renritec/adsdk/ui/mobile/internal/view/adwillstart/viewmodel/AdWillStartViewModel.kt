/*
 * Turns the SDK's stream of milliseconds until the next ad into the seconds shown by the countdown
 * banner. At construction, a coroutine in viewModelScope maps each value and writes the result
 * into a state flow that the view collects; the coroutine ends when the view model is cleared.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.log.Logger
import ru.renritec.adsdk.ui.common.tools.msRoundToSec

internal class AdWillStartViewModel : ViewModel() {
    private val adWillStartAfterMsFlow = AdSdk.ui.adWillStartAfterMsFlow

    /**
     * Starts as null, so the banner stays hidden until the first suitable value arrives.
     */
    private val mutableAdWillStartText = MutableStateFlow<Int?>(null)
    val adWillStartText = mutableAdWillStartText.asStateFlow()

    init {
        viewModelScope.launch {
            // A negative result is clamped to 0, so an overdue ad still shows 0. A null input, or
            // any result of 6 seconds or more, becomes null and hides the banner.
            adWillStartAfterMsFlow
                // Whole seconds left; only shown within the last 5 seconds
                .map { ms ->
                    (ms as Long?)
                        ?.let { it.msRoundToSec().toInt().coerceAtLeast(0) }
                        ?.takeIf { it <= 5 }
                }
                .collect { seconds ->
                    processReceivedInfo(seconds)
                }
        }
    }

    private fun processReceivedInfo(seconds: Int?) {
        // Null clears the published state, which hides the banner.
        if (seconds == null) {
            mutableAdWillStartText.value = null
            Logger.d("AdWillStartView", "плашка не видна")
            return
        }
        Logger.d("AdWillStartView", "плашка видна: $seconds sec")
        mutableAdWillStartText.value = seconds
    }
}
