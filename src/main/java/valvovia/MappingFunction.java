/*
 * Guava Function whose conversion is chosen by the type code fixed at construction. Each case
 * casts its argument to the type it expects, so a value of the wrong kind fails with
 * ClassCastException. Cases turn media objects into Bundles and back, read single fields, or
 * inspect reflection data. Any code without its own case, negatives included, falls to the
 * default, which bundles a StreamKey.
 */
package valvovia;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.session.CommandButton;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import com.google.common.util.concurrent.ClosingFuture;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public final class MappingFunction implements Function {
    public final int type;

    public MappingFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return ((Bundleable) value).toBundle();
            case 1:
                // Returns the simple class name of the extractor's underlying implementation; case
                // 28 does the same.
                return ((Extractor) value).getUnderlyingImplementation().getClass().getSimpleName();
            case 2:
                return ((ClosingFuture) value).c;
            case 3:
                return ((CommandButton) value).toBundle();
            case 4:
                return ((Cue) value).toSerializableBundle();
            case 5:
                return Cue.fromBundle((Bundle) value);
            case 6:
                return ((Cue) value).toBinderBasedBundle();
            case 7:
                long start1 = ((CuesWithTiming) value).startTimeUs;
                // An unset start time maps to 0; any other value passes through boxed as a Long.
                return start1 == C.TIME_UNSET ? 0L : start1;
            case 8:
                // Wraps the primary track type in a one-element immutable list.
                return ImmutableList.of((Object)((ChunkSampleStream) value).primaryTrackType);
            case 9:
                Pair pair = (Pair) value;
                // The pair is cast but never read, so every input gives the same float constant.
                return -3.4028235E38F;
            case 10:
                return ((TrackGroupArray) value).toBundle();
            case 11:
                return ((DefaultTrackSelector.SelectionOverride) value).toBundle();
            case 12:
                return TrackGroupArray.fromBundle((Bundle) value);
            case 13:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) value);
            case 14:
                return new DefaultAnalyticsCollector((Clock) value);
            case 15:
                return ((Iterable) value).iterator();
            case 16:
                return ((Label) value).toBundle();
            case 17:
                return Label.fromBundle((Bundle) value);
            case 18:
                Label label = (Label) value;
                return label.language + ": " + label.value;
            case 19:
                // Tests for the String class object itself, not for a string value; case 20 does
                // the same for Throwable.
                return ((List) value).contains(String.class);
            case 20:
                return ((List) value).contains(Throwable.class);
            case 21:
                // The parameter types come back in declaration order.
                return Arrays.asList(((Constructor) value).getParameterTypes());
            case 22:
                PlayerImpl player = (PlayerImpl) value;
                // The player's thread check runs before the renderers' track types are read.
                player.verifyApplicationThread();
                return player.rendererCapabilitiesList.getTrackTypes();
            case 23:
                return ((Range) value).c;
            case 24:
                return ((Range) value).b;
            case 25:
                return ((MediaItem) value).toBundle();
            case 26:
                return MediaItem.fromBundle((Bundle) value);
            case 27:
                // Unlike case 25, this bundle includes the local configuration.
                return ((MediaItem) value).toBundleIncludeLocalConfiguration();
            case 28:
                return ((Extractor) value).getUnderlyingImplementation().getClass().getSimpleName();
            default:
                return ((StreamKey) value).toBundle();
        }
    }
}
