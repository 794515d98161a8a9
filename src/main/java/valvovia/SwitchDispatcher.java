/*
 * One class implementing many small callback interfaces for media playback, extraction, animation,
 * event transport and testing; the kind given at construction selects the behaviour in accept,
 * applyAnimatedValue, c, handleRenderedFirstFrame and evaluate, while the other callbacks ignore
 * it. Kinds are plain ints shared by all these methods, so a kind that picks a branch in one
 * method falls to another method's default branch.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.session.MediaSession;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.List;
import java.util.Map;

import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.mockito.internal.MockitoCore;

public final class SwitchDispatcher implements ProgressiveMediaExtractor.Factory, HlsExtractorFactory, SessionCommandReceiver, Consumer, androidx.media3.session.f0, androidx.media3.session.g0, Transformer, MockedConstruction.MockInitializer, Id3Decoder.FramePredicate, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, InitializerHook {
    /**
     * Read only by the switch statements; fixed after construction.
     */
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void a(PlayerCommands hb, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Forwards both arguments to k0.f without looking at kind.
        androidx.media3.session.k0.f(hb, mediaItemsWithStartPosition);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PlayerCommands hb = (PlayerCommands) obj;
        // Kinds 5 to 14 and 17 to 20 each map to one PlayerCommands call, for example kind 9 calls
        // seekBack; every other kind, including 0, 15 and 16, clears the media items.
        switch (i) {
            case 5:
                hb.mute();
                return;
            case 6:
                hb.pause();
                return;
            case 7:
                hb.seekToNextMediaItem();
                return;
            case 8:
                hb.increaseDeviceVolume();
                return;
            case 9:
                hb.seekBack();
                return;
            case 10:
                hb.seekToPrevious();
                return;
            case 11:
                hb.seekToPreviousMediaItem();
                return;
            case 12:
                hb.seekForward();
                return;
            case 13:
                hb.seekToNext();
                return;
            case 14:
                hb.decreaseDeviceVolume();
                return;
            case 17:
                hb.stop();
                return;
            case 18:
                hb.unmute();
                return;
            case 19:
                hb.seekToDefaultPosition();
                return;
            case 20:
                hb.prepare();
                return;
            default:
                hb.clearMediaItems();
                return;
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Turns a messaging event extension into its serialized bytes; any other input type fails
        // the cast.
        return ((MessagingClientEventExtension) obj).toByteArray();
    }

    @Override
    public final void applyAnimatedValue(View view, ValueAnimator valueAnimator) {
        // The animated value must be a Float. Kind 27 moves along X, kind 28 scales both axes by
        // the same factor, and any other kind moves along Y.
        switch (this.kind) {
            case 27:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 28:
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(f.floatValue());
                view.setScaleY(f.floatValue());
                return;
            default:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }

    @Override
    public final void c(PlayerCommands hb, MediaSession.ControllerInfo controllerInfo, List list) {
        // Both branches add the list; neither kind nor controllerInfo changes the result.
        switch (this.kind) {
            case 15:
                hb.addMediaItems(list);
                return;
            default:
                hb.addMediaItems(list);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // Ignores kind and passes every argument to MediaParserHlsMediaChunkExtractor.a.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // Builds a MediaParser-backed extractor for the player with an empty parameter map.
        return new MediaParserExtractorAdapter(playerId, ImmutableMap.of());
    }

    @Override
    public final void handleRenderedFirstFrame(androidx.media3.session.Q q, int i) throws RemoteException {
        // Kinds 2 and 3 only check q for null, throwing NullPointerException when it is; any other
        // kind forwards the rendered-first-frame event with i.
        switch (this.kind) {
            case 2:
                q.getClass();
                return;
            case 3:
                q.getClass();
                return;
            default:
                q.onRenderedFirstFrame(i);
                return;
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.kind) {
            case 25:
                // Kind 25 defers to Mp3Extractor.b.
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                // Otherwise true only when i2, i3 and i4 match one of two fixed triples and i5
                // matches that triple's fourth value, where i equal to 2 waives the i5 check.
                // Example: i2, i3, i4 of 67, 79, 77 with i = 2 is true for any i5.
                return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2) || i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
        }
    }

    @Override // org.mockito.MockedConstruction.MockInitializer
    public void prepare(Object obj, MockedConstruction.Context context) {
        MockitoCore mockitoCore = Mockito.a;
    }

    public SwitchDispatcher(Object obj, int i) {
        // The first argument is discarded; only kind is kept.
        this.kind = i;
    }
}
