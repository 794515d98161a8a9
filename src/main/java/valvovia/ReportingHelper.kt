/*
 * Packs many single-method callbacks for crash reporting, media playback, image loading, crypto,
 * HTTP logging and Firebase into one class, so one instance can be passed wherever any of them is
 * expected. Methods with more than one behaviour switch on variant, and the others ignore it.
 * Variants 3 and 4 parse Crashlytics thread and binary-image JSON, and 6 serialises reports to
 * bytes. Variants 0 and 1 build empty collections, 7 loads an optional extractor by reflection,
 * and 15 to 17 read app or device facts from a Context. An unexpected variant falls through to the
 * method's else branch rather than failing.
 */
package valvovia

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
import androidx.media3.extractor.Extractor
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

import coil3.EventListener
import coil3.request.ImageRequest

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.ObjectConstructor

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeSet

import okhttp3.logging.HttpLoggingInterceptor

import one.premier.core.network.impl.logd

import ru.ralveto.sdk.datalayer.SentryManager

/** Shared implementation of several callback interfaces; [variant] selects the behaviour. */
class ReportingHelper(val variant: Int) : ObjectConstructor<Any>, ResponseLogger, Transformer<Any?, Any?>, ConstructorSupplier, DefaultMediaNotificationProvider.NotificationIdProvider, TrackSelector.Factory, EventListener.Factory, Continuation<Any, Any>, LibraryVersionComponent.VersionExtractor<Any>, OnFailureListener, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>, LoudnessCodecController.LoudnessParameterUpdateListener, HttpLoggingInterceptor.Logger, Deferred.DeferredHandler<Any>, DoubleFunction, ContextProbe, SentryOptions.BeforeSendCallback, TransportScheduleCallback {

    @Throws(IOException::class)
    override fun readJson(jsonReader: JsonReader): Any {
        // Variants 3 and 4 fill a Crashlytics builder field by field; any other variant, including
        // the 5 used for frames, hands the whole read to CrashlyticsReportJsonTransform.a.
        when (variant) {
            3 -> {
                val builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    if (nextName.equals("frames")) {
                        // Frames are read by CrashlyticsReportJsonTransform.d with a new variant-5
                        // helper, whose readJson takes the else branch of this method.
                        builder.setFrames(CrashlyticsReportJsonTransform.d(jsonReader, ReportingHelper(5)))
                    } else if (nextName.equals("importance")) {
                        builder.setImportance(jsonReader.nextInt())
                    } else if (nextName.equals("name")) {
                        builder.setName(jsonReader.nextString())
                    } else {
                        // Unknown keys must be consumed; otherwise the next nextName call would
                        // fail on the unread value.
                        jsonReader.skipValue()
                    }
                }
                // Closing the object here leaves the reader positioned after it, where the caller
                // expects it.
                jsonReader.endObject()
                return builder.build()
            }
            4 -> {
                val builder2 = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val nextName2 = jsonReader.nextName()
                    if (nextName2.equals("baseAddress")) {
                        builder2.setBaseAddress(jsonReader.nextLong())
                    } else if (nextName2.equals("size")) {
                        builder2.setSize(jsonReader.nextLong())
                    } else if (nextName2.equals("name")) {
                        builder2.setName(jsonReader.nextString())
                    } else if (nextName2.equals("uuid")) {
                        // Flag 2 is Base64.NO_WRAP; the decoded bytes are handed over as the
                        // uuid's UTF-8 form.
                        builder2.setUuidFromUtf8Bytes(Base64.decode(jsonReader.nextString(), 2))
                    } else {
                        jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return builder2.build()
            }
            else -> {
                return CrashlyticsReportJsonTransform.a(jsonReader)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        when (variant) {
            6 -> {
                // Variant 6 turns the report into JSON text with the sender's transform and then
                // encodes that text as UTF-8 bytes.
                val report = input as CrashlyticsReport
                return DataTransportCrashlyticsReportSender.c.reportToJson(report)
                    .toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                // Any other variant treats the input as a Cursor and reads it from its current
                // position to the end; this method never closes it.
                val cursor = input as Cursor
                val list = ArrayList<Any>()
                while (cursor.moveToNext()) {
                    // Column 1 gives the backend name and column 2 an int mapped to a priority;
                    // column 0 is not read.
                    val builder = TransportContext.builder()
                        .setBackendName(cursor.getString(1))
                        .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null extras column stays null; anything else is decoded with flag 0,
                    // Base64.DEFAULT.
                    list.add(builder.setExtras(if (string == null) null else Base64.decode(string, 0)).build())
                }
                return list
            }
        }
    }

    override fun construct(): Any {
        // Variant 0 keeps insertion order and 1 keeps its elements sorted, so they must be
        // mutually Comparable or TreeSet throws on insert; any other variant gives a deque, and
        // each call returns a fresh empty collection.
        return when (variant) {
            0 -> LinkedHashSet<Any?>()
            1 -> TreeSet<Any?>()
            else -> ArrayDeque<Any?>()
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // A key that is not an HmacKey fails the cast with ClassCastException, not
        // GeneralSecurityException.
        val hmacKey = key as HmacKey
        return ChunkedHmacImpl(hmacKey)
    }

    override fun create(imageRequest: ImageRequest): EventListener {
        // Returns the shared no-op listener, so no per-request image events are reported.
        return EventListener.NONE
    }

    override fun createTrackSelector(context: Context): TrackSelector {
        // Each call creates a new default selector bound to the given context.
        return DefaultTrackSelector(context)
    }

    override fun execute(sentryEvent: SentryEvent, hint: Hint): SentryEvent? {
        // Delegates to SentryManager.b; under Sentry's before-send contract, a null result drops
        // the event.
        return SentryManager.b(sentryEvent, hint)
    }

    override fun extract(context: Any): String {
        when (variant) {
            15 -> {
                context as Context
                // Variants 15 and 16 return the SDK level as a decimal string, so 34 becomes "34";
                // a null ApplicationInfo yields "".
                return context.getApplicationInfo()?.run { this.targetSdkVersion }?.toString() ?: ""
            }
            16 -> {
                context as Context
                return context.getApplicationInfo()?.run { this.minSdkVersion }?.toString() ?: ""
            }
            17 -> {
                context as Context
                // Features are checked in this order and the first match wins, so a device
                // reporting both television and watch is labelled "tv"; no match gives "".
                return when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                context as Context
                // When no installer is recorded, the result is "" and FirebaseCommonRegistrar.a is
                // not called.
                var installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName())
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getConstructor(): Constructor<out Extractor>? {
        when (variant) {
            7 -> {
                // Variant 7 asks FlacLibrary.isAvailable by reflection and returns FlacExtractor's
                // (int) constructor only on true, otherwise null; a missing class surfaces as the
                // declared ClassNotFoundException.
                val isAvailable = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null)
                if (java.lang.Boolean.TRUE.equals(isAvailable)) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                }
                return null
            }
            else -> {
                // Any other variant returns MidiExtractor's no-argument constructor without an
                // availability check.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }
    }

    override fun getNotificationId(mediaSession: MediaSession): Int {
        // Every session gets the same id, whatever the session, so their notifications share id
        // 1001.
        return 1001
    }

    /**
     * Does nothing when the deferred component becomes available.
     */
    override fun handle(provider: Provider<Any>) {}

    override fun invoke(aDouble: Double): Double {
        // Identity function: returns its input unchanged, so 0.5 stays 0.5.
        return aDouble
    }

    override fun log(message: String) {
        // Forwards each HTTP log line to logd.
        logd(message)
    }

    override fun onFailure(e: Exception) {
        // Every failure is logged with the same settings-fetch message, whatever task failed.
        Logger.getLogger().e("Error fetching settings.", e)
    }

    override fun onLoudnessParameterUpdate(bundle: Bundle): Bundle {
        // Hands back the same bundle it receives, without modifying it.
        return bundle
    }

    /**
     * Does nothing with the scheduling outcome, whether or not an exception is passed.
     */
    override fun onSchedule(e: Exception?) {}

    override fun then(task: Task<Any>): Any {
        // Ignores the task and its result and always returns the boxed Int -1.
        return -1
    }
}
