package ru.welsavia.channelone.tv1player.ui

import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import ru.valvoro.tvis.views.TvisContainerView
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView

/**
 * The fragment's views the player is built on, handed over in onFragmentViewsReady.
 */
class FragmentViewParams(
    val liveStreamVideoPanel: LiveStreamControlsView,
    val adContainerViewGroup: ViewGroup,
    val tvisContainer: TvisContainerView,
    val videoContainer: PlayerView,
    val playerInitStartTime: Long,
)
