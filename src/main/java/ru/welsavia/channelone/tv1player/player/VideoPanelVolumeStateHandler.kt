package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector

internal class VideoPanelVolumeStateHandler(val presenter: VideoPanelPresenter) : FlowCollector<VolumeState> {

    override suspend fun emit(value: VolumeState) {
        when (value) {
            is VolumeState.VolumeChanged -> {
                presenter.logger.d(VideoPanelPresenter.TAG, "VolumeChanged, soundEnabled = ${value.isSoundEnabled}")
                // The mute state (inverse of isSoundEnabled) is passed to the panel and the listener. Other volume
                // states are ignored.
                presenter.panel.showMuteState(!value.isSoundEnabled)
                presenter.listener?.onMute(!value.isSoundEnabled)
            }
            else -> {}
        }
    }
}
