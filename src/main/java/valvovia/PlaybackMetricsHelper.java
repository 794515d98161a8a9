/*
 * Static helpers around Android media metrics builders, for PlaybackMetrics and TrackChangeEvent,
 * plus a check and a cast for ForegroundServiceStartNotAllowedException. Each apply method passes
 * its value straight to one builder setter and returns nothing, so the caller keeps using its own
 * builder reference; each with method sets one fixed player name or version string and returns the
 * builder for chaining. The class is abstract with only static members, so it is used without
 * instances.
 */
package valvovia;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsHelper {

    /**
     * Values go through as given; no checks or unit conversions are made in these helpers.
     */
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
        builder.setAudioSampleRate(value);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String value) {
        builder.setCodecName(value);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String value) {
        builder.setLanguage(value);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String value) {
        builder.setLanguageRegion(value);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    /**
     * The value reaches setNetworkTransferDurationMillis, so it must already be in milliseconds.
     */
    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setSampleMimeType(value);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    /**
     * Call only after isForegroundServiceException returned true; any other IllegalStateException
     * makes the cast throw ClassCastException.
     */
    public static ForegroundServiceStartNotAllowedException asForegroundServiceException(IllegalStateException illegalStateException) {
        return (ForegroundServiceStartNotAllowedException) illegalStateException;
    }

    /**
     * Null gives false, since instanceof is false for null.
     */
    public static boolean isForegroundServiceException(IllegalStateException illegalStateException) {
        return illegalStateException instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * The type is passed to the builder constructor unchanged.
     */
    public static TrackChangeEvent.Builder newTrackChangeBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    /**
     * For example withMedia3PlayerName(b) then withLibraryPlayerVersion on the result sets both
     * fields on the same builder.
     */
    public static PlaybackMetrics.Builder withExoPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder withLegacyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.9.2");
    }

    public static PlaybackMetrics.Builder withLibraryPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }

    public static PlaybackMetrics.Builder withMedia3PlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void consumeMessage(ForegroundServiceStartNotAllowedException exception) {
        exception.getMessage();
    }
}
