/*
 * Forwards video panel events to the wrapped player's listener. For play, pause and stop, it also
 * drives the player's heartbeat and statistic trackers. It reads and writes the player's fields
 * directly. The listener is dereferenced without a null check, so it must be set before the panel
 * calls in; each tracker is skipped when null. Several callbacks are empty and drop their events.
 */
package ru.welsavia.channelone.tv1player.player;

import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker;
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker;
import ru.welsavia.channelone.tv1player.ui.VideoPlayer;

/**
 * Video panel callbacks that forward panel events to {@link ModernValvoroTVPlayer}.
 */
public final class PlayerPanelCallbacks implements VideoPanelPresenter.Callbacks {
    public final ModernValvoroTVPlayer player;
    
    public PlayerPanelCallbacks(ModernValvoroTVPlayer player) {
        this.player = player;
    }
    
    @Override
    public void onStop() {
    }
    @Override
    public void onStart() {
        // Start is reported as a blackout start with the player's current blackoutInfo, the same
        // call onPauseAfterStart makes.
        player.playerListener.onBlackoutStart(player.blackoutInfo);
        
        // When pauseOnStart is set, the current content type is copied with state PAUSED and set
        // back on the video player, so the same content is reapplied in the paused state.
        if (player.pauseOnStart) {
            VideoPlayer.ContentType contentType = player.getContentType();
            contentType = contentType.copyWithState(VideoPlayer.State.PAUSED.INSTANCE);
            player.videoPlayer.setState(contentType);
        }
    }
    @Override
    public void onSubtitlesClick() {
        player.playerListener.onSubtitlesClick();
    }
    @Override
    public void onStopClick() {
        // Main-content tracking ends and its heartbeat stops before the listener is told about the
        // stop.
        ModernValvoroTVPlayer._access$trackMainContentEnd(player);
        ModernValvoroTVPlayer._access$stopHeartbeatOnMainContentPlaying(player);
        player.playerListener.onStopClick();
    }
    @Override
    public void onQualityClick() {
        player.playerListener.onQualityClick();
    }
    @Override
    public void onPlayClick() {
        player.playerListener.onPlayClick();
        
        // Order on play: one immediate heartbeat, then the pause period is closed in statistics,
        // then periodic heartbeats start.
        HeartbeatTracker ft = player.heartbeatTracker;
        if (ft != null) {
            ft.sendSingleHeartbeatTns();
        }
        
        ValvoroStatisticTracker st = player.statisticTracker;
        if (st != null) {
            st.mainContentPauseEnd();
        }
        
        // heartbeatTracker is read again here rather than reusing the earlier value, so the
        // field's current value is used.
        ft = player.heartbeatTracker;
        if (ft != null) {
            ft.startHeartbeat();
        }
    }
    @Override
    public void onPauseClick() {
        player.playerListener.onPauseClick();
        
        // Order on pause: one heartbeat, pause start in statistics, then main-content end. Unlike
        // onPlayClick, no periodic heartbeat is started here.
        HeartbeatTracker ft = player.heartbeatTracker;
        if (ft != null) {
            ft.sendSingleHeartbeatTns();
        }
        
        ValvoroStatisticTracker st = player.statisticTracker;
        if (st != null) {
            st.mainContentPauseStart();
        }
        ModernValvoroTVPlayer._access$trackMainContentEnd(player);
        // currentTimeMillis is wall-clock time, so pauseStartTime holds epoch milliseconds of the
        // moment the pause began.
        player.pauseStartTime = System.currentTimeMillis();
    }
    @Override
    public void onPauseAfterStart() {
        player.playerListener.onBlackoutStart(player.blackoutInfo);
    }
    @Override
    public void onWatchFromBeginningClick() {
        player.playerListener.onWatchFromBeginningClick();
    }
    @Override
    public void onFeedbackClick() {
        player.playerListener.showFeedbackDialog();
    }
    /**
     * Empty; only onMute forwards mute changes to the listener.
     */
    @Override
    public void updateMuteState(boolean mute) {
    
    }
    @Override
    public void onMute(boolean mute) {
        player.playerListener.onMute(mute);
    }
    @Override
    public void onInitBufferingStart() {
    }
    @Override
    public void onInitBufferingEnd() {
    }
    @Override
    public void showQualityControl() {
        player.playerListener.showQualityControl();
    }
    /**
     * Empty, so skip ranges and timeline positions sent by the panel are dropped.
     */
    @Override
    public void updateSkipTime(int start, int end) {

    }
    @Override
    public void onTimeLineChanged(long currentTime) {

    }

    @Override
    public void onRecordedBroadcastsClick() {
        player.playerListener.onRecordedBroadcastsClick();
    }
}
