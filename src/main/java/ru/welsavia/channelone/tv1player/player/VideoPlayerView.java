/*
 * Declares what a video player implementation offers the rest of the app: preparing a source with
 * optional DRM data and load-control settings, transport controls, readings of position, duration,
 * buffer and bandwidth, a state that callers both set and query, and choice of quality and
 * subtitle tracks. Callers hand over the PlayerView to draw on through setDisplay.
 */
package ru.welsavia.channelone.tv1player.player;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import ru.welsavia.channelone.tv1player.entities.DrmInfo;
import ru.welsavia.channelone.tv1player.entities.ErrorPlayer;
import ru.welsavia.channelone.tv1player.entities.Quality;
import ru.welsavia.channelone.tv1player.entities.Subtitle;
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties;
import ru.welsavia.channelone.tv1player.ui.VideoPlayer;
import ru.welsavia.channelone.tv1player.player.model.SourceInfo;
import ru.welsavia.channelone.tv1player.player.model.VolumeState;
import ru.welsavia.channelone.tv1player.util.PlaybackPosition;

public interface VideoPlayerView {

    void prepareVideo(Context context, boolean releasePlayer, boolean resetPosition, SourceInfo sourceInfo, @Nullable DrmInfo drmInfo, LoadControlsProperties loadControlsProperties);
    void start();
    void stop();
    void pause();
    void release();
    boolean getBufferingSate();
    VolumeState getVolumeState();
    void setVolumeEnabled(boolean enabled);
    /**
     * Two overloads: one takes a PlaybackPosition value, the other a plain long position.
     */
    void seekTo(final PlaybackPosition playbackPosition);
    void seekTo(final long positionMillis);
    long getDuration();
    ErrorPlayer getLastError();
    int getBitrate();
    void sendTimeInfoToVideoPanel();
    long getCurrentPosition();
    long getBandwidth();
    long getBufferedPosition();
    void startTimer();
    void stopTimer();
    void setState(VideoPlayer.State state);
    VideoPlayer.State getCurrentState();
    void setDisplay(PlayerView display);
    Quality getQuality();
    /**
     * Reports the outcome as a boolean, as enableSubtitles and disableSubtitles do.
     */
    boolean setQuality(Quality streamQuality);
    int getCurrentWindowIndex();
    void next();
    void previous();
    List<Quality> getAvailableQualities();
    List<Subtitle> getAvailableSubtitles();
    boolean enableSubtitles(Subtitle subtitle);
    boolean disableSubtitles();

}
