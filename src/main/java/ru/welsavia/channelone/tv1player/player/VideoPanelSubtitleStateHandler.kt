/*
 * Updates the video panel from subtitle state: whether any subtitles are available and which
 * subtitle is current. Empty states are ignored.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector

internal class VideoPanelSubtitleStateHandler(val presenter: VideoPanelPresenter) : FlowCollector<PlayerSubtitleState> {

    override suspend fun emit(value: PlayerSubtitleState) {
        when (value) {
            is PlayerSubtitleState.AvailableSubtitlesChanged -> {
                presenter.logger.d(VideoPanelPresenter.TAG, "AvailableSubtitlesChanged")
                // Only the presence of subtitles is passed on, so an empty list reports false.
                presenter.panel.hasSubtitles(value.subtitles.isNotEmpty())
            }
            is PlayerSubtitleState.SubtitleChanged -> {
                presenter.logger.d(VideoPanelPresenter.TAG, "SubtitleChanged, sub = ${value.subtitle}")
                presenter.panel.setSubtitle(value.subtitle)
            }
            is PlayerSubtitleState.Empty -> {}
        }
    }
}
