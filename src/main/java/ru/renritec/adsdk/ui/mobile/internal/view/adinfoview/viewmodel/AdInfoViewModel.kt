/*
 * Turns the SDK's currently playing ad into title state for the UI and tracks whether its details
 * panel is expanded. An init coroutine collects the shared playing-ad flow for the ViewModel's
 * lifetime and maps each value through toTitleInfo. It also collapses the panel when the ad goes
 * away. onClick toggles the panel but opens it only when details exist.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk

internal class AdInfoViewModel : ViewModel() {

    /**
     * Read once at construction; the collection in init runs in viewModelScope, so it stops when
     * the ViewModel is cleared.
     */
    private val playingAdInfoFlow: StateFlow<PlayingAdInfo?> = AdSdk.ui.playingAdInfoFlow

    private val adInfoState = MutableStateFlow<AdTitleInfo?>(null)
    private val adInfoFlow: StateFlow<AdTitleInfo?> = adInfoState.asStateFlow()

    @Stable
    data class AdTitleInfo(
        val title: String,
        val expandedInfo: ExpandedInfo?,
    ) {
        @Stable
        data class ExpandedInfo(
            val advertiserInfo: String?,
            val erid: String?,
        )
    }

    private val mutableExpandedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val expandedFlow: StateFlow<Boolean> = mutableExpandedFlow.asStateFlow()

    init {
        viewModelScope.launch {
            playingAdInfoFlow.collect {
                adInfoState.emit(it?.toTitleInfo())
                // Collapse the info panel once the ad is gone
                if (it == null && mutableExpandedFlow.value) {
                    mutableExpandedFlow.emit(false)
                }
            }
        }
    }

    fun isExpanded(): StateFlow<Boolean> = expandedFlow

    fun getAdInfo(): StateFlow<AdTitleInfo?> = adInfoFlow

    fun onClick() {
        when (mutableExpandedFlow.value) {
            true -> mutableExpandedFlow.value = false
            false -> {
                // Opening is refused when the current ad has neither advertiser info nor erid, so
                // the panel never expands empty; for example, an ad with only an erid can still
                // expand.
                if (adInfoState.value?.expandedInfo != null) {
                    mutableExpandedFlow.value = true
                }
            }
        }
    }

    private fun PlayingAdInfo.toTitleInfo(): AdTitleInfo {
        return AdTitleInfo(title, toExpandedInfo())
    }

    private fun PlayingAdInfo.toExpandedInfo(): AdTitleInfo.ExpandedInfo? {
        val generalInfo = advertiserInfo?.generalInfo
        val erid = advertiserInfo?.erid
        // When both are absent, this returns null rather than an ExpandedInfo of two nulls, and
        // onClick relies on that null to decide whether the panel may open.
        return if (generalInfo == null && erid == null) {
            null
        } else {
            AdTitleInfo.ExpandedInfo(
                advertiserInfo = generalInfo,
                erid = erid,
            )
        }
    }
}
