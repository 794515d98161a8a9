/*
 * Packs many unrelated callbacks into one class: the constructor stores an integer kind and two
 * captured values, and each interface method casts first and second to the types its branch needs
 * before delegating. Methods with several behaviours switch on kind, and any kind a method does
 * not list is handled by that method's else branch, with that branch's casts. Methods without a
 * switch ignore kind. Nothing changes after construction, so every call reads the same two
 * captured values.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Surface
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.testing.EmptyFragmentActivity
import androidx.fragment.app.testing.FragmentScenario
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.session.B
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaSession
import androidx.media3.session.PlayerInfo.BundlingExclusions
import androidx.media3.session.Q
import androidx.media3.session.SessionCommand
import androidx.media3.session.V
import androidx.media3.session.Z
import androidx.media3.session.a0
import androidx.media3.session.i0
import androidx.media3.session.j0
import androidx.media3.session.legacy.MediaDescriptionCompat
import androidx.media3.session.r
import androidx.mediarouter.app.MediaRouteButton
import androidx.test.core.app.ActivityScenario

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView

import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode

import kotlin.jvm.functions.Function3

/**
 * Shared callback implementation: [kind] selects the behaviour, [first] and [second] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiEventDispatcher(val kind: Int, val first: Any?, val second: Any?)
    : ListenerSet.Event<Any?>, com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, TabTitlesLayoutView.OnScrollChangedListener, OnCompleteListener<Any?>,
        StoredValueProvider, ActivityScenario.ActivityAction<Activity>, FragmentResultListener,
    OnApplyWindowInsetsListener, Consumer<Any?>, ControllerTask, ControllerInfoTask,
    OnSuccessListener<Void?>, SessionFutureTask, Z, i0 {

    /**
     * Issues one remote setter on the session, picked by kind, and passes the sequence number
     * through unchanged; first must be a B in every branch. Kinds 15 to 18 send playback
     * parameters, a video surface, playlist metadata or track selection parameters, and any other
     * kind sends a rating.
     */
    override fun a(session: IMediaSession, seq: Int) {
        val controller = first as B
        when (kind) {
            15 -> session.setPlaybackParameters(controller.c, seq, (second as PlaybackParameters).toBundle())

            // The surface is the only value sent without bundling, and the cast allows null.
            16 -> session.setVideoSurface(controller.c, seq, second as Surface?)

            17 -> session.setPlaylistMetadata(controller.c, seq, (second as MediaMetadata).toBundle())

            18 -> session.setTrackSelectionParameters(controller.c, seq, (second as TrackSelectionParameters).toBundle())

            else -> session.setRating(controller.c, seq, (second as Rating).toBundle())
        }
    }

    /**
     * The kind decides which type the argument must be, and a mismatch throws ClassCastException.
     */
    override fun accept(player: Any?) {
        when (kind) {
            13 -> {
                player as MediaBrowser.Listener
                // Reports the query held in second with an item count of 0 and no library params.
                player.onSearchResultChanged((first as r).a.v,  second as String, 0, null)
            }

            27 -> {
                player as PlayerCommands
                val params = second as TrackSelectionParameters
                // Each override is rewritten against the group found by looking up its track group
                // id in the inverse of j0's map d. Example: an override with indices [1] whose
                // group id maps to a group of the same length, say 3 tracks each, becomes an
                // override on the mapped group with indices [1]. An id with no mapping, or a
                // mapped group of 2 tracks, keeps the original override.
                val fixedParams = if (params.overrides.isNotEmpty()) {
                    // Clearing first means each override is added once, either rewritten or
                    // original, instead of the original staying beside its rewrite.
                    val paramsBuilder = params.buildUpon().clearOverrides()
                    val overrides = params.overrides.values
                    for (override in overrides) {
                        val trackGroup = override.mediaTrackGroup
                        val multiControllerTrackGroup =
                            (first as j0).d.inverse()[trackGroup.id] as TrackGroup?
                        if (multiControllerTrackGroup == null || (override.mediaTrackGroup.length != multiControllerTrackGroup.length)) {
                            paramsBuilder.addOverride(override)
                        } else {
                            paramsBuilder.addOverride(
                                TrackSelectionOverride(
                                    multiControllerTrackGroup,
                                    override.trackIndices
                                )
                            )
                        }
                    }
                    paramsBuilder.build()
                } else {
                    params
                }
                player.setTrackSelectionParameters(fixedParams)
            }

            else -> {
                player as PlayerCommands

                // The argument is only cast here; the work is driven by first and second, and
                // nothing happens when the value read is null or p() returns true.
                val myself = (first as j0).a.get() as V?
                if (myself != null && !myself.p()) {
                    myself.m(second as MediaSession.ControllerInfo, false)
                }
            }
        }
    }

    override fun applyExclusions(controller: B) {
        controller.N(first as BundlingState, second as BundlingExclusions)
    }

    /**
     * Runs a per-controller action chosen by kind: 24 sets a rating on the current item, 25
     * removes a queue item by media id, and any other kind calls the CommandButton's g with
     * holder.f.u.
     */
    override fun handleControllerInfo(info: MediaSession.ControllerInfo) {
        when(kind) {
            24 -> {
                val session = (first as a0).f
                val rating = second as Rating
                // Without a current media item the rating is dropped and no callback runs.
                val item = session.u.currentMediaItemOrNull()
                if (item != null) {
                    // Only the future's presence is checked: a null return throws
                    // NullPointerException with this message, and the future itself is not kept.
                    Preconditions.checkNotNull(
                        session.e.onSetRating(session.k, session.A(info), item.mediaId, rating),
                        "Callback.onSetRating must return non-null future")
                }
            }

            25 -> {
                val holder = first as a0
                val mediaId = (second as MediaDescriptionCompat).getMediaId()
                // isEmpty treats both a null and an empty id as missing, so either case only logs
                // a warning.
                if (TextUtils.isEmpty(mediaId)) {
                    Log.w("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
                } else {
                    val player = holder.f.u
                    // 17: timeline access command
                    if (player.isCommandAvailable(17)) {
                        val timeline = player.getCurrentTimeline()
                        val window = Timeline.Window()
                        // Windows are scanned from index 0, and only the first window whose item
                        // has the same media id is removed. If none matches, the method returns
                        // with nothing removed and nothing logged.
                        for (i in 0 until timeline.getWindowCount()) {
                            if (TextUtils.equals(timeline.getWindow(i, window).mediaItem.mediaId, mediaId)) {
                                player.removeMediaItem(i)
                                return
                            }
                        }
                        return
                    }
                    // Reached only when command 17 is unavailable, since both paths inside the
                    // check return.
                    Log.w("MediaSessionLegacyStub",
                        "Can't remove item by ID without COMMAND_GET_TIMELINE being available")
                }
            }

            else -> {
                val holder = first as a0
                (second as CommandButton).g(holder.f.u)
            }
        }
    }

    /**
     * Kind 4 passes an IntArray from second and any other kind passes a String, each with the
     * captured parameters; the result is cast to List<Nothing> to fit the interface's type.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: com.google.android.exoplayer2.source.TrackGroup,
        formatSupport: IntArray,
    ): List<Nothing> {
        return when(kind) {
            4 -> {
                DefaultTrackSelector.b(first as DefaultTrackSelector.Parameters, second as IntArray, rendererIndex, trackGroup, formatSupport) as List<Nothing>
            }

            else -> {
                DefaultTrackSelector.e(first as DefaultTrackSelector.Parameters, second as String, rendererIndex, trackGroup, formatSupport) as List<Nothing>
            }
        }
    }

    /**
     * Takes the media id from first and the rating from second, then asks the session callback for
     * a future; a null future throws NullPointerException with the given message.
     */
    override fun setRatingFuture(
        myself: V,
        controllerInfo: MediaSession.ControllerInfo,
        resultId: Int
    ): ListenableFuture<*> {
        return Preconditions.checkNotNull(
            myself.e.onSetRating(
                myself.k,
                myself.A(controllerInfo),
                first as String,
                second as Rating),
            "Callback.onSetRating must return non-null future")
    }

    override fun e(remote: Q, callbackId: Int) {
        return remote.g(callbackId, first as SessionCommand, second as Bundle)
    }

    /**
     * Resolves the key through ExpressionsRuntimeProvider.a, which also receives the captured
     * error collector.
     */
    override fun get(key: String): Any? {
        return ExpressionsRuntimeProvider.a(first as ExpressionsRuntimeProvider, second as ErrorCollector, key)
    }

    /**
     * Delivers one event to a listener. Kind 0 targets a media3 AnalyticsListener. Kinds 1 to 3
     * hand an exoplayer2 listener to static collector helpers with device info, metadata or video
     * size. The remaining kinds send a media item transition whose reason is the Int in second.
     */
    override fun invoke(player: Any?) {
        when (kind) {
            0 -> (player as AnalyticsListener)
                .onCues(first as AnalyticsListener.EventTime, second as CueGroup)

            1 -> DefaultAnalyticsCollector.w(
                first as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                second as DeviceInfo,
                player as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            2 -> DefaultAnalyticsCollector.W(
                first as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                second as Metadata,
                player as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            3 -> DefaultAnalyticsCollector.E(
                first as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                second as VideoSize,
                player as com.google.android.exoplayer2.analytics.AnalyticsListener
            )

            14 -> {
                player as Player.Listener
                // The item was captured when the event was built and may be null.
                player.onMediaItemTransition(first as MediaItem?, second as Int,)
            }

            else -> {
                player as Player.Listener
                // Here the item is read from the holder when the event runs, so each listener gets
                // the holder's item at delivery time.
                player.onMediaItemTransition((first as MediaItemHolder).itemSource.currentItem(), second as Int,)
            }
        }
    }

    /**
     * Delegates to the captured three-argument function, passing the captured Rect as the third
     * argument and returning its result unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (first as Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat>)
            .invoke(v, insets, second as Rect)
    }

    /**
     * Runs when the task completes, whether it succeeded or failed; the task itself is not
     * inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as EnhancedIntentService).a(second as Intent)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind) {
            10 -> {
                val fragment = second as Fragment
                // Posting runs the MultiRunnable on a later main-thread pass, after this result
                // callback has returned, even when the callback is already on the main thread.
                Handler(Looper.getMainLooper()).post(MultiRunnable(fragment, 14))
            }
            else -> {
                val activity = first as ManageProfilesActivity
                val mode = second as ProfileOpenMode
                // getBoolean yields false when the key is absent, so a missing flag only finishes
                // the activity, which happens in both cases.
                if (result.getBoolean("is_profile_change")) {
                    activity.startActivity(ManageProfilesActivity.Companion
                        .newIntent(activity, mode)
                    )
                }
                activity.finish()
            }
        }
    }

    override fun onScrolled() {
        DivTabsBinder.c(first as DivTabsBinder, second as BindingContext)
    }

    /**
     * Completes the adapter's future with the captured button, which may be null; the Void result
     * is ignored.
     */
    override fun onSuccess(result: Void?) {
        (first as CallbackToFutureAdapter.Completer<MediaRouteButton?>)
            .set(second as MediaRouteButton?)
    }

    override fun perform(activity: Activity) {
        val scenario = first as FragmentScenario<Fragment>
        val action = second as FragmentScenario.FragmentAction<Fragment>
        // The host must be an EmptyFragmentActivity, or this cast throws ClassCastException.
        val fragmentActivity: FragmentActivity = activity as EmptyFragmentActivity
        val fragmentManager = fragmentActivity.getSupportFragmentManager()
        val fragment = fragmentManager.findFragmentByTag(
            "FragmentScenario_Fragment_Tag"
        )
        // A missing fragment under the scenario tag throws IllegalArgumentException instead of
        // running the action.
        if (fragment == null) {
            throw IllegalArgumentException("The fragment has been removed from the FragmentManager already.")
        } else {
            // The fragment must be an instance of the class held in scenario.b; otherwise check
            // throws IllegalStateException before the action runs.
            check(scenario.b.isInstance(fragment))
            action.perform(
                requireNotNull(
                    scenario.b.cast(fragment)
                )
            )
        }
    }
}
