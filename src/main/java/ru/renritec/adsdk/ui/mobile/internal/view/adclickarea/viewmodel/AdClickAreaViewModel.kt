/*
 * Tracks whether the currently playing ad has a click-through url, and forwards taps to the SDK
 * only in that case. The init block collects the SDK's playing-ad flow for as long as
 * viewModelScope lives and updates one flag, which onClick reads. Until the first emission arrives
 * the flag stays false, so early taps are only logged.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.log.Logger

internal class AdClickAreaViewModel : ViewModel() {

    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    private var hasClickUrl = false

    init {
        viewModelScope.launch {
            playingAdInfoFlow.collect { playingAdInfo ->
                processReceivedInfo(playingAdInfo)
            }
        }
    }

    // A click is only handled when the playing ad carries a click-through url
    private fun processReceivedInfo(info: PlayingAdInfo?) {
        hasClickUrl = info?.ctaInfo?.url != null
    }

    fun onClick(context: Context) {
        if (hasClickUrl) {
            Logger.d(TAG, "клик")
            // The SDK click handler always runs on the main dispatcher, whatever thread onClick
            // was called from.
            viewModelScope.launch(Dispatchers.Main) {
                AdSdk.ui.onAdClicked(context)
            }
        } else {
            Logger.d(TAG, "клик (нет url перехода)")
        }
    }

    companion object {
        private const val TAG = "AdClickArea"
    }

}
