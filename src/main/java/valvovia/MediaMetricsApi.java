/*
 * Groups text selection, surface transaction, playback metrics, track change and render effect
 * calls as static methods on an abstract class that is never instantiated. The platform types they
 * touch exist only on recent Android releases, so callers must check the SDK level before calling
 * any of them.
 */
package valvovia;

import android.graphics.RenderEffect;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

/**
 * Static helpers that each wrap a single platform framework call.
 */
public abstract class MediaMetricsApi {

  public static void setIncludeTextClassification(
      TextSelection.Request.Builder builder) {
    // Asks the request to include a text classification in its result.
    builder.setIncludeTextClassification(true);
  }

  public static void applyTransactionOnDraw(
      AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
    // The transaction is applied together with the next frame drawn, not immediately.
    attachedSurfaceControl.applyTransactionOnDraw(transaction);
  }

  public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
    // Returns a new builder on each call; values set through the setters below accumulate on it
    // until build.
    return new PlaybackMetrics.Builder();
  }

  public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
    builder.setStreamType(streamType);
  }

  public static void setMediaDurationMillis(
      PlaybackMetrics.Builder builder, long mediaDurationMillis) {
    builder.setMediaDurationMillis(mediaDurationMillis);
  }

  public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
    builder.setPlaybackType(playbackType);
  }

  public static void setTrackChangeReason(
      TrackChangeEvent.Builder builder, int trackChangeReason) {
    builder.setTrackChangeReason(trackChangeReason);
  }

  public static void setContainerMimeType(
      TrackChangeEvent.Builder builder, String containerMimeType) {
    builder.setContainerMimeType(containerMimeType);
  }

  public static void setVideoFrameRate(
      TrackChangeEvent.Builder builder, float videoFrameRate) {
    builder.setVideoFrameRate(videoFrameRate);
  }

  public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
    // The two track state helpers differ only in the constant passed.
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }

  public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static RenderEffect createZeroOffsetEffect() {
    // A zero offset leaves content in place, giving an effect that moves nothing.
    return RenderEffect.createOffsetEffect(/* offsetX= */ 0, /* offsetY= */ 0);
  }
}
