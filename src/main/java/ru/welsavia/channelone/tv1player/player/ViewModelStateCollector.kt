/*
 * Collects view-model states for the player fragment: the two buffering states go to the
 * fragment's optional callbacks, Loading is ignored, and Ready sets the fragment up. On Ready it
 * configures the live panel from the player configuration, stores the cast sender, restarts Wi-Fi
 * polling, then hands the fragment's views to the view model and applies the watermark.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.ui.ViewModelState

class ViewModelStateCollector(private val fragment: ValvoroTVPlayerFragment) :
    FlowCollector<ViewModelState> {
    override suspend fun emit(value: ViewModelState) {
        when (value) {
            ViewModelState.BufferingResume -> {
                fragment.onBufferingResume?.invoke()
            }

            ViewModelState.BufferingTimeout -> {
                fragment.onBufferingTimeout?.invoke()
            }

            ViewModelState.Loading -> {
            }

            is ViewModelState.Ready -> {
                with(fragment) {
                    liveStreamVideoPanel.setVodAvailable(viewModel.playerConfiguration.isVodEnabled)
                    liveStreamVideoPanel.setFeedbackAvailabile(viewModel.playerConfiguration.feedback != null)
                    cafSender = value.data.cafSender

                    // Cancelling the previous job before launching keeps repeated Ready states
                    // from stacking several polling loops.
                    wifiJob?.cancel()
                    wifiJob = coroutineScope.launch(Dispatchers.Main) {
                        val connectivityManager =
                            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        // With no context or service the job ends, and the panel's Wi-Fi flag is
                        // never updated.
                        if (connectivityManager == null) {
                            return@launch
                        }
                        // Re-checks every 500 ms on the main thread until the job is cancelled.
                        while (true) {
                            val isWifiConnection =
                                (connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI)
                            liveStreamVideoPanel.setWifiAvailable(isWifiConnection)
                            delay(500)
                        }
                    }

                    // Throws RuntimeException if the Tvis container or player view is still null,
                    // so Ready must arrive after the fragment has created them.
                    viewModel.onFragmentViewsReady(
                        liveStreamVideoPanel,
                        playerContainer,
                        tvisContainer ?: throw RuntimeException("Tvis container is null"),
                        playerView ?: throw RuntimeException("Player view is null"),
                        playerInitStartTime
                    )
                    viewModel.setChromeCastStateChangedListener(chromeCastStateChangedListener)
                    fragment.initWatermark(value.data.watermark)
                }
            }
        }
    }
}
