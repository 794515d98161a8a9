/*
 * Adapts one class to many single-method callback interfaces from media playback, test tooling,
 * crash reporting, HTML parsing and UI libraries. The only state is the immutable variant passed
 * to the constructor. Methods that switch on it pick one behaviour per instance, and methods
 * without a switch ignore it. Most methods just forward their arguments to a static helper of the
 * interface's library, or map a variant to one concrete type to build, parse or notify.
 */
package valvovia;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonReader;
import android.view.SurfaceView;

import androidx.compose.runtime.CancellationHandle;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.room.support.AutoCloser;
import androidx.test.core.app.ActivityScenario;
import androidx.test.internal.events.client.TestEventClientArgs;
import androidx.test.internal.events.client.TestEventClientConnectListener;
import androidx.test.internal.events.client.TestEventServiceConnection;
import androidx.test.internal.platform.ServiceLoaderWrapper;
import androidx.test.internal.platform.os.ControlledLooper;
import androidx.test.orchestrator.callback.OrchestratorV1Connection;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.yandex.div.histogram.CpuUsageHistogramReporter;
import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.AssertionErrorHandler;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.List;

import org.jsoup.internal.SoftPool;
import org.jsoup.parser.CharacterReader;

/**
 * Each instance serves every implemented interface at once, and a variant value matters only to
 * the methods that switch on it. A value not listed in a method's switch falls to that method's
 * default branch, so no value is ever rejected.
 */
public final class MultiRoleAdapter implements ServiceLoaderWrapper.Factory, Bundleable.Creator, TestEventClientArgs.ConnectionFactory, AssertionErrorHandler, ListenerSet.Event, AutoCloser.Watch, ChunkExtractor.Factory, BundledChunkExtractor.ManifestFormatMerger, CacheKeyFactory, CancellationHandle, CharPredicate, Cancelable, ResponseLogger, DebugViewProvider, androidx.media3.common.DebugViewProvider, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

    // Selects which behaviour each multi-case method uses
    public final int variant;

    /**
     * Any int is accepted without checks; the meaning of a value is decided separately inside each
     * switching method.
     */
    public MultiRoleAdapter(int i7) {
        this.variant = i7;
    }

    private final void noOp() {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores variant; obj must be an AnalyticsListener, or the cast throws ClassCastException
        // before the helper runs.
        DefaultAnalyticsCollector.i((AnalyticsListener) obj, flagSet);
    }

    @Override // valvovia.ResponseLogger
    public Object readFromJson(JsonReader jsonReader) throws IOException {
        // Variant 20 builds a BuildIdMappingForArch, 21 builds a FilesPayload File, and 22 or any
        // other value builds a RolloutAssignment. Each branch reads exactly one JSON object from
        // beginObject to endObject, so the reader is left positioned after it.
        switch (this.variant) {
            case 20:
                DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
                CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.Builder builder = CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String strNextName = jsonReader.nextName();
                    strNextName.getClass();
                    switch (strNextName) {
                        case "arch":
                            builder.setArch(jsonReader.nextString());
                            break;
                        case "libraryName":
                            builder.setLibraryName(jsonReader.nextString());
                            break;
                        case "buildId":
                            builder.setBuildId(jsonReader.nextString());
                            break;
                        default:
                            // Unknown keys must be consumed, nested values included; otherwise the
                            // next nextName call would land on a value and throw.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Keys that never appeared leave their builder fields unset; whatever build() does
                // about that is up to the builder.
                jsonReader.endObject();
                return builder.build();
            case 21:
                DataEncoder dataEncoder2 = CrashlyticsReportJsonTransform.a;
                CrashlyticsReport.FilesPayload.File.Builder builder2 = CrashlyticsReport.FilesPayload.File.builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String strNextName2 = jsonReader.nextName();
                    strNextName2.getClass();
                    if (strNextName2.equals("filename")) {
                        builder2.setFilename(jsonReader.nextString());
                    } else if (strNextName2.equals("contents")) {
                        // Flag 2 is Base64.NO_WRAP, so the contents string is decoded as one
                        // unbroken line and stored as raw bytes.
                        builder2.setContents(Base64.decode(jsonReader.nextString(), 2));
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return builder2.build();
            case 22:
            // Case 22 shares the default branch, so only variants 20 and 21 avoid producing a
            // RolloutAssignment.
            default:
                DataEncoder dataEncoder3 = CrashlyticsReportJsonTransform.a;
                CrashlyticsReport.Session.Event.RolloutAssignment.Builder builder3 = CrashlyticsReport.Session.Event.RolloutAssignment.builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String strNextName3 = jsonReader.nextName();
                    strNextName3.getClass();
                    switch (strNextName3) {
                        case "parameterKey":
                            builder3.setParameterKey(jsonReader.nextString());
                            break;
                        case "templateVersion":
                            // Read as a long, so a non-numeric templateVersion makes JsonReader
                            // throw instead of being skipped.
                            builder3.setTemplateVersion(jsonReader.nextLong());
                            break;
                        case "rolloutVariant":
                            // The rolloutVariant value is a nested object, parsed inline with its
                            // own begin/end pair and its own skip of unknown keys.
                            CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.Builder builder4 = CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.builder();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String strNextName4 = jsonReader.nextName();
                                strNextName4.getClass();
                                if (strNextName4.equals("rolloutId")) {
                                    builder4.setRolloutId(jsonReader.nextString());
                                } else if (strNextName4.equals("variantId")) {
                                    builder4.setVariantId(jsonReader.nextString());
                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();
                            // The nested variant is attached only when the rolloutVariant key is
                            // present; otherwise that builder field stays unset.
                            builder3.setRolloutVariant(builder4.build());
                            break;
                        case "parameterValue":
                            builder3.setParameterValue(jsonReader.nextString());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder3.build();
        }
    }

    @Override // valvovia.CharPredicate
    public boolean matches(char c) {
        SoftPool softPool = CharacterReader.q;
        // True for any character except tab, newline, form feed, carriage return, space, '/' and
        // '>'; for example 'a' gives true and '>' gives false.
        return (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ' || c == '/' || c == '>') ? false : true;
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Ignores variant and returns the library's default key for the DataSpec.
        return CacheKeyFactory.c(dataSpec);
    }

    @Override // androidx.compose.runtime.CancellationHandle, com.yandex.div.histogram.util.Cancelable
    public void cancel() {
        // Variant 16 cancels as a no-op; every other value delegates to the histogram reporter's
        // NoOp helper.
        switch (this.variant) {
            case 16:
                break;
            default:
                CpuUsageHistogramReporter.NoOp.a();
                break;
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public androidx.media3.common.Format merge(androidx.media3.common.Format format, androidx.media3.common.Format format2) {
        // A null manifest format returns the sample format unchanged; otherwise the manifest info
        // is merged into a new Format derived from the first one.
        return format2 != null ? format.withManifestFormatInfo(format2) : format;
    }

    @Override // com.yandex.div.internal.AssertionErrorHandler
    public void handleError(AssertionError assertionError) {
        // Ignores variant and hands every assertion error to the library's Assert helper.
        Assert.a(assertionError);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Variants 6 to 9 send one AudioOutput.Listener event each, and any other value sends
        // onFormatSupportChanged. obj must match the listener type for the chosen variant, or the
        // cast throws.
        switch (this.variant) {
            case 6:
                ((AudioOutput.Listener) obj).onUnderrun();
                break;
            case 7:
                ((AudioOutput.Listener) obj).onReleased();
                break;
            case 8:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                break;
            case 9:
                ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
                break;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                break;
        }
    }

    @Override // androidx.test.internal.events.client.TestEventClientArgs.ConnectionFactory
    public TestEventServiceConnection create(TestEventClientConnectListener testEventClientConnectListener) {
        // Builds a new connection on every call, so callers own each returned instance separately.
        return new OrchestratorV1Connection(testEventClientConnectListener);
    }

    @Override // androidx.test.internal.platform.ServiceLoaderWrapper.Factory
    public Object create() {
        // Variant 0 only reads a static field of ActivityScenario, which makes sure that class is
        // initialised. Every variant returns the same no-op looper.
        switch (this.variant) {
            case 0:
                EnumMap enumMap = ActivityScenario.j;
                break;
        }
        return ControlledLooper.NO_OP_CONTROLLED_LOOPER;
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        // Variant 28 supplies one extension constructor and every other value supplies the other.
        switch (this.variant) {
            case 28:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        AutoCloser.Companion companion = AutoCloser.Companion;
        // uptimeMillis is monotonic and stops during deep sleep, so the elapsed times measured
        // with it are not moved by wall-clock changes.
        return SystemClock.uptimeMillis();
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i7, int i8) {
        // Only variant 25 creates a debug surface; every other value returns null, which callers
        // must handle.
        switch (this.variant) {
            case 25:
                return DebugViewProvider.d(i7, i8);
            default:
                return null;
        }
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i7, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Ignores variant and passes all six arguments through unchanged to the bundled extractor
        // factory.
        return com.google.android.exoplayer2.source.chunk.BundledChunkExtractor.a(i7, format, z, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // 1 restores AdPlaybackState, 2 AdGroup, 5 AudioAttributes, 18 ColorInfo, 23 Cue, and any
        // other value CueGroup, so an unexpected variant still parses the bundle as a CueGroup.
        switch (this.variant) {
            case 1:
                return AdPlaybackState.a(bundle);
            case 2:
                return AdPlaybackState.AdGroup.a(bundle);
            case 5:
                return AudioAttributes.a(bundle);
            case 18:
                return ColorInfo.a(bundle);
            case 23:
                return Cue.a(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }
}
