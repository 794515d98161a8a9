/*
 * Turns player state changes into video panel updates: the loading display, play and pause
 * controls, a 3000 ms panel timer, seekbar updates and listener callbacks. On PREPARED it may seek
 * to a saved position, then either starts or pauses playback through setState, depending on
 * autoPlayback. The private flag and presenter.lastPlayerState together tell a resume from pause
 * apart from a fresh start. lastPlayerState is written at the end of each change that does not
 * return early.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

internal class VideoPanelPlayerStateHandler(val presenter: VideoPanelPresenter) : FlowCollector<PlayerState> {

    /**
     * This flag is true after the first STARTED since the last PREPARED and is reset in PREPARED.
     */
    private var startedSincePrepare = false

    override suspend fun emit(value: PlayerState) {
        when (value) {
            is PlayerState.PlayerStateChanged -> {
                val state = value.contentType.state
                presenter.logger.d(VideoPanelPresenter.TAG, "--- new State received: ${state::class.java.simpleName}")

                when (state) {
                    is VideoPlayer.State.PREPARING -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "onPreparing()")
                        presenter.panel.showLoading()
                        presenter.listener?.onInitBufferingStart()
                    }
                    is VideoPlayer.State.PREPARED -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "onPrepared()")
                        presenter.panel.hideLoading()
                        presenter.listener?.onInitBufferingEnd()
                        startedSincePrepare = false

                        // A non-empty saved playback position is applied before the start-or-pause
                        // decision.
                        if (!presenter.playbackPosition.isEmpty()) {
                            presenter.player.seekTo(presenter.playbackPosition)
                        }

                        // Adverts neither auto-start nor pause here. Returning early also leaves
                        // lastPlayerState unchanged for this PREPARED.
                        if (presenter.player.getContentType() is VideoPlayer.ContentType.ADVERT) {
                            return
                        }

                        if (presenter.autoPlayback) {
                            presenter.player.getContentType().copyWithState(VideoPlayer.State.STARTED)
                                .also { presenter.player.setState(it) }
                        } else {
                            presenter.stopPanelTimer()

                            presenter.player.getContentType().copyWithState(VideoPlayer.State.PAUSED)
                                .also { presenter.player.setState(it) }
                            presenter.listener?.onPauseAfterStart()
                        }
                    }

                    is VideoPlayer.State.STARTED -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "State -> STARTED")
                        presenter.panel.enable()
                        presenter.panel.show()
                        presenter.panel.showPlayState()

                        // The timer restarts with 3000 ms on every STARTED, fresh or resumed.
                        presenter.startPanelTimer(3000L)

                        // A resume needs both conditions. Without autoplay, the sequence PREPARED,
                        // PAUSED, STARTED still counts as fresh because the flag is false, so
                        // onStart fires once.
                        if (presenter.lastPlayerState is VideoPlayer.State.PAUSED && startedSincePrepare) { // Resume from pause
                            presenter.logger.d(VideoPanelPresenter.TAG, "RESUME from pause")

                        } else { // Start from scratch
                            presenter.logger.d(VideoPanelPresenter.TAG, "STARTED (fresh playback)")
                            startedSincePrepare = true

                            // Only VOD gets running seekbar updates; other content cancels any
                            // existing seekbar job.
                            if (value.contentType is VideoPlayer.ContentType.VOD) {
                                presenter.startSeekbarUpdate()
                            } else {
                                presenter.seekbarJob?.cancel()
                            }
                            presenter.listener?.onStart()
                        }
                    }

                    is VideoPlayer.State.PAUSED -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "State -> PAUSED")
                        presenter.panel.showPauseState()
                        presenter.stopPanelTimer()
                    }

                    is VideoPlayer.State.STOPPED -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "State -> STOPPED")
                        presenter.panel.release()
                        presenter.stopPanelTimer()
                        // Stopping also cancels the seekbar job, along with releasing the panel
                        // and stopping its timer.
                        presenter.seekbarJob?.cancel()
                        presenter.listener?.onStop()
                    }

                    is VideoPlayer.State.ENDED -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "State -> NULL or ENDED. Hide all")
                        presenter.panel.showEmptyState()
                    }

                    is VideoPlayer.State.NULL -> {
                        presenter.logger.d(VideoPanelPresenter.TAG, "State -> NULL or ENDED. Hide all")
                        presenter.panel.showEmptyState()
                    }
                    else -> {}
                }
                // This state is recorded for the resume check on the next STARTED.
                presenter.lastPlayerState = state
            }
            is PlayerState.Empty -> {}
        }
    }
}
