/*
 * Implements many single-method callback interfaces in one class, with `type` choosing the branch
 * inside each method that has more than one. The same number space is shared across methods, so a
 * given `type` only has meaning for the callback the instance is registered as. Methods without a
 * `when` ignore `type` entirely. Most branches hand their argument straight to a static helper, so
 * behaviour lives in those helpers.
 */
package valvovia

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.testing.EmptyFragmentActivity
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.test.core.app.ActivityScenario

import coil.EventListener
import coil.request.ImageRequest

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.ValueValidator

import java.lang.reflect.InvocationTargetException

import org.mockito.plugins.MemberAccessor

import ru.ralveto.sdk.datalayer.GidPermissionManager
import ru.ralveto.sdk.lite.datalayer.GidSmsVerificationController

class ConfigurableCallback2(
    val type: Int
) : TrackSelector.InvalidationListener,
    androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener,
    DrmSessionManager.DrmSessionReference,
    androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference,
    EventListener.Factory,
    Bundleable.Creator<Bundleable>,
    ListenerSet.Event<Any>,
    androidx.media3.common.util.ListenerSet.Event<Any>,
    Continuation<Any, Any>,
    ActivityScenario.ActivityAction<Activity>,
    ActivityResultCallback<Any>,
    OnFailureListener,
    HistogramFilter,
    io.appmetrica.analytics.impl.Rd,
    Id3Decoder.FramePredicate,
    androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
    ValueValidator<Any>,
    MemberAccessor.OnConstruction {
    /**
     * Returns the same constant for every task, never reading its result.
     */
    override fun then(task: Task<Any>): Any {
        return 403
    }

    /**
     * Every request gets the no-op listener, so no image loading events are observed.
     */
    override fun create(request: ImageRequest): EventListener {
        return EventListener.NONE
    }

    /**
     * Type 8 and 14 pick their own parser, and every other value falls to HeartRating.b, so an
     * unknown type still decodes but as that type.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (this.type) {
            8 -> ExoPlaybackException.a(bundle)
            14 -> Format.a(bundle)
            else -> HeartRating.b(bundle)
        }
    }

    override fun perform(activity: Activity) {
        // The cast throws unless the scenario runs an EmptyFragmentActivity.
        val fragmentActivity: FragmentActivity = activity as EmptyFragmentActivity
        val fragment: Fragment? = fragmentActivity.supportFragmentManager.findFragmentByTag("FragmentScenario_Fragment_Tag")
        if (fragment != null) {
            val manager: FragmentManager = fragmentActivity.supportFragmentManager
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.remove(fragment)
            // commitNow applies the removal synchronously, so the fragment is gone when perform
            // returns; with no fragment under the tag nothing happens.
            transaction.commitNow()
        }
    }

    override fun release() {
        // Only type 2 does any work; all other types release nothing.
        when (this.type) {
            2 -> {
                DrmSessionManager.DrmSessionReference.a()
            }
        }
    }

    override fun onActivityResult(result: Any) {
        when (this.type) {
            // The cast must match the launcher: type 16 expects a Boolean result, every other type
            // a Map, otherwise a ClassCastException is thrown.
            16 -> GidPermissionManager.a(result as Boolean)
            else -> GidPermissionManager.b(result as Map<*, *>)
        }
    }

    override fun onFailure(e: Exception) {
        GidSmsVerificationController.a(e)
    }

    override fun report(key: String): Boolean {
        return when (this.type) {
            20 -> HistogramFilter.Companion.a(key)
            else -> HistogramFilter.Companion.b(key)
        }
    }

    override fun a(requestParams: io.appmetrica.analytics.impl.G0): io.appmetrica.analytics.impl.Zk {
        return when (this.type) {
            22 -> io.appmetrica.analytics.impl.Id.b(requestParams)
            else -> io.appmetrica.analytics.impl.Id.a(requestParams)
        }
    }

    /**
     * Only type 24 consults Id3Decoder.a; every other type rejects all frames.
     */
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (this.type) {
            24 -> Id3Decoder.a(version, id0, id1, id2, id3)
            else -> false
        }
    }

    private fun reset() {
    }

    override fun isValid(value: Any): Boolean {
        return when (this.type) {
            // Type 26 accepts a Long of zero or more, so 0 passes and -1 fails; a value of another
            // type throws on the cast.
            26 -> (value as Long) >= 0L
            28 -> JsonFieldParser.a(value as String)
            else -> JsonParser.b(value)
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun invoke(dispatcher: MemberAccessor.ConstructionDispatcher): Any? {
        // Builds the instance through the dispatcher regardless of `type`, letting its reflection
        // exceptions propagate as declared.
        return dispatcher.newInstance()
    }

    override fun invoke(item: Any) {
        when (this.type) {
            // Types 9 and 10 report an unexpected playback error wrapping a timeout exception to
            // the listener; 9 uses the exoplayer2 types, 10 the media3 ones.
            9 -> (item as Player.Listener)
                .onPlayerError(ExoPlaybackException.createForUnexpected(ExoTimeoutException(1), 1003))
            10 -> (item as androidx.media3.common.Player.Listener)
                .onPlayerError(
                    androidx.media3.exoplayer.ExoPlaybackException.createForUnexpected(
                        androidx.media3.exoplayer.ExoTimeoutException(1),
                        1003
                    )
                )
            // Type 11 targets a media3 listener; every other type assumes an exoplayer2 listener,
            // and the cast fails otherwise.
            11 -> (item as androidx.media3.common.Player.Listener).onRenderedFirstFrame()
            else -> (item as Player.Listener).onRenderedFirstFrame()
        }
    }

    override fun onTrackSelectionsInvalidated() {
        when (this.type) {
            // Type 0 calls DownloadHelper.d.
            0 -> DownloadHelper.d()
            else -> {
                val parameters: DefaultTrackSelector.Parameters =
                    androidx.media3.exoplayer.offline.DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS
            }
        }
    }
}
