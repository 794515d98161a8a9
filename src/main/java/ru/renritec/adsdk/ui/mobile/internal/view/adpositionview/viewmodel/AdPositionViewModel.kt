/*
 * Turns the SDK's playing-ad stream into position text for the current ad break. Init collects the
 * flow in viewModelScope. Each info becomes a count-style label, and null clears the label.
 * Readers get only the read-only flow through getAdPositionInfo.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk

internal class AdPositionViewModel : ViewModel() {

    private val playingAdInfo = AdSdk.ui.playingAdInfoFlow
    /**
     * Starts null, so the text view draws nothing until the first ad info arrives.
     */
    private val mutablePositionInfo: MutableStateFlow<String?> = MutableStateFlow(null)
    private val positionInfo: StateFlow<String?> = mutablePositionInfo.asStateFlow()

    init {
        viewModelScope.launch {
            playingAdInfo.collect { adsMediaInfo ->
                processReceivedInfo(adsMediaInfo)
            }
        }
    }

    private fun processReceivedInfo(info: PlayingAdInfo?) {
        if (info == null) {
            mutablePositionInfo.value = null
            return
        }
        // adIndexInGroup is treated as zero-based, hence the +1: index 0 in a group of 3 gives "1
        // из 3".
        mutablePositionInfo.value = "${info.adIndexInGroup + 1} из ${info.adGroupSize}"
    }

    fun getAdPositionInfo(): StateFlow<String?> {
        return positionInfo
    }
}
