package valvovia

import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/** Forwards the player event selected by [type] to the view model's listener. */
object ValvoroPlayerCallbackLambda {
    suspend operator fun invoke(vm: ValvoroTVPlayerViewModel, type: Int) {
        // Any type outside 0 to 8, negatives included, reinitialises the player with pendingToken, or
        // with remoteConfigUrl when pendingToken is null.
        when (type) {
            // Types 0 and 2 differ only in the flag passed, false or true.
            0 -> vm.listeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(false)
            1 -> vm.listeners.valvoroTVPlayerListener.onPausedAdvertValvoroTVPlayer()
            2 -> vm.listeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(true)
            3 -> vm.listeners.valvoroTVPlayerListener.onInitValvoroTVPlayer(vm.player)
            4 -> vm.listeners.valvoroTVPlayerListener.onPauseClick()
            5 -> vm.listeners.valvoroTVPlayerListener.onPlayClick()
            6 -> vm.listeners.valvoroTVPlayerListener.onQualityClick()
            7 -> vm.listeners.valvoroTVPlayerListener.onStopClick()
            8 -> vm.listeners.valvoroTVPlayerListener.onSubtitlesButtonClick()
            else -> vm.reInitializePlayerFromRemoteConfig(vm.pendingToken ?: vm.remoteConfigUrl)
        }
    }
}
