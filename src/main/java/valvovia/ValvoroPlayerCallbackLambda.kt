package valvovia

import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/** Forwards the player event selected by [type] to the view model's listener. */
object ValvoroPlayerCallbackLambda {
    suspend operator fun invoke(vm: ValvoroTVPlayerViewModel, type: Int) {
        // Any type outside 0 to 8, negatives included, reinitialises the player with I0, or with
        // G0 when I0 is null.
        when (type) {
            // Types 0 and 2 differ only in the flag passed, false or true.
            0 -> vm.K0.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(false)
            1 -> vm.K0.valvoroTVPlayerListener.onPausedAdvertValvoroTVPlayer()
            2 -> vm.K0.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(true)
            3 -> vm.K0.valvoroTVPlayerListener.onInitValvoroTVPlayer(vm.Y)
            4 -> vm.K0.valvoroTVPlayerListener.onPauseClick()
            5 -> vm.K0.valvoroTVPlayerListener.onPlayClick()
            6 -> vm.K0.valvoroTVPlayerListener.onQualityClick()
            7 -> vm.K0.valvoroTVPlayerListener.onStopClick()
            8 -> vm.K0.valvoroTVPlayerListener.onSubtitlesButtonClick()
            else -> ValvoroTVPlayerViewModel.`_access$reInitializePlayerFromRemoteConfig`(vm, vm.I0 ?: vm.G0)
        }
    }
}
