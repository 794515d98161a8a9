/*
 * Reports the given advert error string to the player listener with the ADVERT error code each
 * time it is invoked.
 */
package ru.welsavia.channelone.tv1player.ui

class AdvertErrorNotifier(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val error: String,
) {
    suspend operator fun invoke() {
        viewModel.listeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer(error, VideoPlayer.ErrorCode.ADVERT)
    }
}
