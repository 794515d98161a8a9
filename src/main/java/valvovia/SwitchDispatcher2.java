/*
 * One class implements many single-method interfaces. The int given to the constructor selects the
 * branch in the methods that switch on it: isValid lists 0–4, getIndex 10–12, invoke 14,
 * applyToController 16, and fromBundle 18–26. Each switch has a default branch that takes every
 * other value, so any instance returns a result from any of these methods. The remaining methods
 * ignore variant entirely.
 */
package valvovia;

import android.os.Bundle;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaController;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTemplateParser;
import com.yandex.div.internal.parser.JsonTemplateParserKt;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SwitchDispatcher2 implements ValueValidator, ShouldPauseCallback, CallbackToFutureAdapter.Resolver, Consumer, ShapeAppearanceModel.CornerSizeUnaryOperator, CodecScoreProvider, DecoderScoreProvider, ListenerSet.Event, ControllerAction, Bundleable.Creator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory {
    /**
     * Fixed at construction; only the methods that switch on it read it.
     */
    public final int variant;

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        // Delegates to one of six validation helpers. Cases 0, 2, 3, 4 and the default cast to
        // String, so a non-String input throws ClassCastException; case 1 accepts any object.
        switch (this.variant) {
            case 0:
                return JsonParser.d((String) obj);
            case 1:
                return JsonParsers.d(obj);
            case 2:
                return JsonParsers.a((String) obj);
            case 3:
                return JsonTemplateParser.a((String) obj);
            case 4:
                return JsonTemplateParserKt.a((String) obj);
            default:
                return JsonTopologicalSorting.a((String) obj);
        }
    }

    public SwitchDispatcher2(int value) {
        this.variant = value;
    }

    @Override
    public int getIndex(Object o) {
        // Maps a codec info to a small integer score. Cases 10 and 11 delegate to the older codec
        // utility class.
        switch (this.variant) {
            case 10: {
                return MediaCodecUtil.b((MediaCodecInfo) o);
            }
            case 11: {
                return MediaCodecUtil.c((MediaCodecInfo) o);
            }
            case 12: {
                androidx.media3.exoplayer.mediacodec.MediaCodecInfo info = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) o;
                HashMap map = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.a;
                // Adds 2 for software-only and 1 for non-vendor. A software-only non-vendor codec
                // scores 3; a hardware vendor codec scores 0.
                return (info.softwareOnly ? 2 : 0) + (info.vendor ? 0 : 1);
            }
            default: {
                androidx.media3.exoplayer.mediacodec.MediaCodecInfo info2 = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) o;
                HashMap map2 = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.a;
                String str = info2.name;
                // Scores 1 when the name starts with either prefix, else 0. For example,
                // "c2.android.aac.decoder" scores 1.
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
            }
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Ignores variant and returns a new adapter for the given player on each call.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        // Never asks the composition to pause.
        return false;
    }

    /**
     * shutdown lets already submitted tasks finish but rejects new ones; it does not wait for them
     * to complete.
     */
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.h;
        // Absolute corner sizes are wrapped in a clamped form; any other kind, such as a relative
        // size, is returned unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The future is always completed with this exception. The returned string serves only as a
        // label describing the future.
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public void applyToController(androidx.media3.session.B controllerImpl) {
        switch (this.variant) {
            case 16: {
                controllerImpl.i.sendEvent(26, new ListenerEvent(14));
                return;
            }
            default: {
                MediaController controller = controllerImpl.C();
                MediaController controller2 = controllerImpl.C();
                // The null check runs before controller.c is called, so a null second result fails
                // with NullPointerException first.
                Objects.requireNonNull(controller2);
                controller.c(new io.sentry.S(controller2, 10));
                return;
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each case rebuilds one media-item-related object from the bundle; any value not listed
        // rebuilds MediaMetadata.
        switch (this.variant) {
            case 18: {
                return MediaItem.a(bundle);
            }
            case 19: {
                return MediaItem.AdsConfiguration.a(bundle);
            }
            case 20: {
                return MediaItem.ClippingConfiguration.a(bundle);
            }
            case 21: {
                return MediaItem.DrmConfiguration.a(bundle);
            }
            case 22: {
                return MediaItem.LiveConfiguration.a(bundle);
            }
            case 23: {
                return MediaItem.LocalConfiguration.a(bundle);
            }
            case 24: {
                return StreamKey.fromBundle(bundle);
            }
            case 25: {
                return MediaItem.RequestMetadata.a(bundle);
            }
            case 26: {
                return MediaItem.SubtitleConfiguration.a(bundle);
            }
            default: {
                return MediaMetadata.a(bundle);
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // The listener set calls this once per listener. Case 14 reports playback state 1
        // (Player.STATE_IDLE); every other variant reports a volume of 0.
        switch (this.variant) {
            case 14: {
                ((Player.Listener) obj).onPlaybackStateChanged(1);
                return;
            }
            default: {
                ((Player.Listener) obj).onVolumeChanged(0.0f);
                return;
            }
        }
    }
}
