/*
 * Mirrors the call-to-action text of the currently playing ad into a read-only state flow that
 * AdCtaButton collects. Collection of the SDK flow starts in init and lasts as long as
 * viewModelScope. The text starts as null and becomes null again whenever the ad info or its CTA
 * info is null.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk

internal class AdCtaButtonViewModel : ViewModel() {

    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    private val mutableCtaText = MutableStateFlow<String?>(null)
    val ctaText: StateFlow<String?> = mutableCtaText.asStateFlow()

    init {
        viewModelScope.launch {
            playingAdInfoFlow.collect {
                processReceivedInfo(it)
            }
        }
    }

    private fun processReceivedInfo(info: PlayingAdInfo?) {
        mutableCtaText.value = info?.ctaInfo?.text
    }
}
