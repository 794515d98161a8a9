/*
 * Implements many unrelated callback interfaces in one class. Each instance wraps a target object,
 * and for interfaces whose method serves more than one use, the integer type picks the branch,
 * with the target cast to whatever that branch expects. Callers must pair a target with the
 * matching type; a mismatched pair fails with ClassCastException at the cast. Many methods forward
 * straight to a helper or a member of the target. Others carry their own logic: bridging a Task
 * into a CompletableDeferred, merging window insets, diffing stream volume states, and routing
 * fragment results to navigation.
 */
package valvovia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Timeline
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableList
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import java.util.Objects
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import one.premier.features.catalog.presentationlayer.WatchAllCatalogState
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticServicePlugin
import one.premier.handheld.presentationlayer.fragments.catalog.WatchAllCatalogResultsFragmentCompose
import ru.ralveto.sdk.presentationlayer.SelectAnchorAppBottomSheet
import ru.rustore.sdk.core.tasks.OnCompletionListener
import ru.rustore.sdk.core.tasks.TaskCancellationException
import ru.rustore.sdk.reactive.core.Disposable
import yads.bg3

/**
 * Shared implementation of many callback interfaces; [type] selects which behaviour
 * a callback with several variants runs for the wrapped [target].
 */
public final class ListenerAdapter(
    @JvmField public val target: Any?,
    @JvmField public val type: Int,
) : TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    ListenerSet.Event<Any?>,
    RtpDataLoadable.EventListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    ReorderingBufferQueue.OutputConsumer,
    SelectAnchorAppBottomSheet.OnAnchorAppSelectListener,
    FragmentResultListener,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any?>,
    ObserverHandle,
    PlayerMessage.Target,
    CorePixelDp,
    BackgroundThreadStateHandler.StateChangeListener<Any?>,
    Consumer<Any?>,
    OnApplyWindowInsetsListener,
    OnCompletionListener,
    OnCompleteListener<Any?>,
    FileAttributeSupplier,
    SynchronizationGuard.CriticalSection<Any?>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    CacheWriter.ProgressListener,
    yads.of1,
    yads.cc2 {

    /**
     * Serves the exoplayer2 ListenerSet event that also receives the listener's FlagSet; the
     * player, listener and flags go to SimpleBasePlayer.j0 whatever the type.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.j0(target as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    override fun onComplete(error: Throwable?) {
        // Type 16 treats the target as a coroutine scope and cancels it only when the error is a
        // TaskCancellationException, so a null or any other error leaves the scope running; every
        // other type passes the Disposable target and the error to c_2.a.
        when (type) {
            16 -> {
                val scope = target as CoroutineScope
                if (error is TaskCancellationException) {
                    scope.cancel()
                }
            }
            else -> ru.rustore.sdk.review.c_2.a(target as Disposable, error)
        }
    }

    override fun invoke(listener: Any?) {
        // Type 1 reports the target Timeline to a media3 listener, type 7 passes the Tracks and
        // listener to SimpleBasePlayer.b0, and any other type goes to ao0.a.
        when (type) {
            1 -> {
                val timeline = target as Timeline
                // Reason 1: the timeline changed because of a source update.
                (listener as androidx.media3.common.Player.Listener).onTimelineChanged(timeline, 1)
            }
            7 -> SimpleBasePlayer.b0(target as Tracks, listener as Player.Listener)
            else -> yads.ao0.a(target as yads.lm1, listener as yads.oe2)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val deferred = target as CompletableDeferred<Any?>
                // The exception is checked before isCanceled, so a failed task completes the
                // deferred exceptionally, a cancelled one cancels it, and only a successful one
                // completes it with task.result, which may itself be null.
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        deferred.cancel()
                    } else {
                        deferred.complete(task.result)
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
            }
            else -> IntentCompletionHandler.complete(target as Intent)
        }
    }

    override fun a() {
        bg3.a(target as bg3)
    }

    override fun accept(value: Any?) {
        when (type) {
            13 -> {
                val cuesWithTiming = value as CuesWithTiming
                val extractor = target as SubtitleExtractor
                // For type 13, each decoded cue group is encoded with its duration and, keyed by
                // its start time, appended to the extractor's list d.
                val subtitle = SubtitleCue(
                    cuesWithTiming.startTimeUs,
                    extractor.b.encode(cuesWithTiming.cues, cuesWithTiming.durationUs)
                )
                extractor.d.add(subtitle)
                // The subtitle is also passed to extractor.a when k holds exactly this constant or
                // the group ends at or after k; e.g. with k = 5000000, a group ending at 4000000
                // is only queued, while one ending at 5000000 is passed on too.
                if ((extractor.k == -9223372036854775807L)
                    || (cuesWithTiming.endTimeUs >= extractor.k)) {
                    extractor.a(subtitle)
                }
            }
            else -> {
                // Other types collect each group, unchanged and in arrival order, into the target
                // ImmutableList.Builder.
                @Suppress("UNCHECKED_CAST")
                (target as ImmutableList.Builder<CuesWithTiming>).add(value as CuesWithTiming)
            }
        }
    }

    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        when (type) {
            // Type 4 hands the SEI payload to CeaUtil.consume with the SeiReader's field c; any
            // other type uses consumeCcData with the target's field b.
            4 -> CeaUtil.consume(presentationTimeUs, seiBuffer, (target as SeiReader).c)
            else -> CeaUtil.consumeCcData(
                presentationTimeUs,
                seiBuffer,
                (target as androidx.media3.extractor.ts.c_2).b
            )
        }
    }

    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition,
    ): ExoTrackSelection {
        // Every definition becomes a RandomTrackSelection over the same group, tracks and type,
        // with the target factory's field a as the fourth argument.
        return RandomTrackSelection(
            definition.group,
            definition.tracks,
            definition.type,
            (target as RandomTrackSelection.Factory).a,
        )
    }

    override fun dispose() {
        val observer = target as SnapshotObserver
        // The shared observer collection in tooling.a is read, shrunk and written back while
        // holding the snapshot lock, so this read-modify-write does not interleave with other code
        // that holds the same lock.
        synchronized(androidx.compose.runtime.snapshots.lock) {
            val observers = androidx.compose.runtime.snapshots.tooling.a
            val remainingObservers = if (observers != null)
                observers.remove(observer)
            else
                null
            // An empty result is stored as null, so once the last observer is disposed the field
            // reads null rather than an empty collection; disposing while the field is already
            // null leaves it null.
            androidx.compose.runtime.snapshots.tooling.a =
                if (remainingObservers == null || remainingObservers.isEmpty()) null else remainingObservers
        }
    }

    override fun execute(): Any? {
        return when (type) {
            // Type 20 returns the result of EventStore.cleanUp; other types pass every active
            // context loaded through the initializer's b to schedule on its c with the argument 1,
            // then return null.
            20 -> (target as EventStore).cleanUp()
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.b.loadActiveContexts()) {
                    initializer.c.schedule(context, 1)
                }
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun get(): FileAttribute<*> {
        when (type) {
            // Type 18 returns the wrapped UserFileAttribute; any other type throws a new
            // IOException with the target IOException as its cause, so the original failure stays
            // reachable through getCause.
            18 -> return target as UserFileAttribute
            else -> {
                val cause = target as IOException
                throw IOException("Could not find user", cause)
            }
        }
    }

    override fun handleMessage(messageType: Int, message: Any?) {
        val plugin = target as StatAnalyticServicePlugin
        // The same event name is sent for every message, whatever messageType and message hold.
        plugin.sendPluginEvent("premier_command_video_watched_till_end")
    }

    override fun onAnchorAppSelect(app: String) {
        SelectAnchorAppBottomSheet.s(target as SelectAnchorAppBottomSheet, app)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val dispatcher = target as InsetsDispatcher
        val listeners = dispatcher.listeners
        // Each side takes the smaller of the system-bar and tappable-element insets; e.g. a left
        // system-bar inset of 24 with a tappable left inset of 0 gives a left inset of 0.
        val insets = Insets.min(
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()),
            windowInsets.getInsets(WindowInsetsCompat.Type.tappableElement())
        )
        val insetsIgnoringVisibility = Insets.min(
            windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()),
            windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
        )
        // Listeners are notified only when either merged value differs from the cached pair. The
        // cache is written first, so a listener reading the dispatcher during its callback sees
        // the new values.
        if (insets != dispatcher.insets || insetsIgnoringVisibility != dispatcher.insetsIgnoringVisibility) {
            dispatcher.insets = insets
            dispatcher.insetsIgnoringVisibility = insetsIgnoringVisibility
            // Iterates from the end, so listeners run in reverse list order, and one that removes
            // itself during onInsetsChanged does not shift the indices still to be visited.
            for (i in listeners.size - 1 downTo 0) {
                val listener = listeners[i] as InsetsAwareListener
                listener.insets = insets
                listener.insetsIgnoringVisibility = insetsIgnoringVisibility
                listener.onInsetsChanged()
            }
        }
        // The incoming insets are returned unchanged, so none are consumed here.
        return windowInsets
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(enabled)
    }

    override fun toPixels(dp: Float): Float {
        // Scales by the density of h; e.g. 16 dp at density 2.5 gives 40 px.
        return dp * (target as State).h.density
    }

    override fun onStateChanged(
        oldState: Any?,
        newState: Any?,
    ) {
        val volumeListener = target as StreamVolumeListener
        val previousState = oldState as GroupState
        val currentState = newState as GroupState
        // The volume is saved only on the change from unmuted to muted, so a later volume change
        // while muted does not overwrite the pre-mute value.
        if ((!previousState.muted) && currentState.muted) {
            volumeListener.volumeBeforeMute = previousState.volume
        }
        // A change of volume or mute flag fires one onStreamVolumeChanged with the new values;
        // e.g. muting at volume 7 reports (7, true).
        if ((previousState.volume != currentState.volume)
            || (previousState.muted != currentState.muted)) {
            volumeListener.listener.onStreamVolumeChanged(currentState.volume, currentState.muted)
        }
        // A change of stream type or of either volume bound reports the current stream type, even
        // when the type itself is unchanged.
        if (previousState.streamType != currentState.streamType
            || (previousState.minVolume != currentState.minVolume)
            || (previousState.maxVolume != currentState.maxVolume)) {
            volumeListener.listener.onStreamTypeChanged(currentState.streamType)
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            6 -> {
                val settingsFragment = target as SettingsFragmentCompose
                val navigator = settingsFragment.navigator
                // A null navigator skips only the reset to the root; the navigation below still
                // runs.
                if (navigator != null) {
                    navigator.backToRoot()
                }
                // A missing key reads as false, so an empty bundle opens the profile deep link
                // rather than the main screen.
                if (bundle.getBoolean("NAV_BACK_TO_MAIN", false)) {
                    settingsFragment.appNavigator.openMainScreen()
                } else {
                    settingsFragment.appNavigator.navigate(DeepLinkParams.Profile())
                }
                // The login dialog is shown after that navigation, not in place of it, using the
                // parent fragment manager and a fixed tag.
                if (bundle.getBoolean("NAV_TO_AUTH", false)) {
                    val loginDialog = SmsAuthDialogFragment.Companion.newInstance()
                    loginDialog.showSingleDialog(settingsFragment.parentFragmentManager, "SmsAuthDialogFragment")
                }
            }
            else -> {
                val catalogFragment = target as WatchAllCatalogResultsFragmentCompose
                // A missing is_profile_change key reads as false and simply navigates back.
                if (!bundle.getBoolean("is_profile_change")) {
                    catalogFragment.appNavigator.moveBack()
                } else {
                    // After a profile change, the catalog is reopened as a new root MainActivity
                    // on the WatchAll deep link with the current state's slug, which is null when
                    // initData is null.
                    val initData: WatchAllData? = (catalogFragment.viewModel().watchAllController.store.state()
                        .value as WatchAllCatalogState).initData
                    val context: Context = catalogFragment.requireActivity()
                    context.startActivity(
                        MainActivity.newRootIntent(context, DeepLinkParams.WatchAll(initData?.slug)),
                    )
                }
            }
        }
    }

    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long,
    ) {
        val videoUri = target as Uri
        Objects.toString(videoUri)
    }

    override fun onTransportReady(transport: String, channel: RtpTransportChannel) {
        val loadInfo = target as RtpLoadInfo
        val owner = loadInfo.owner
        // The transport is stored on both paths, before owner.e() runs.
        loadInfo.transport = transport
        val binaryDataListener = channel.interleavedListener()
        // Only when interleavedListener() returns a listener is it put into the client's map under
        // the channel's local port, with y set on the owner.
        if (binaryDataListener != null) {
            val client = owner.e
            val localPort = channel.getLocalPort()
            client.k.d.put(localPort, binaryDataListener)
            owner.y = true
        }
        // Runs whether or not a listener was registered.
        owner.e()
    }
}
