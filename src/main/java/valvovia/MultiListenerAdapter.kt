/*
 * Implements many single-method callback interfaces in one class, from media playback, fragments,
 * accessibility, HTML traversal, downloads and messaging. Each callback forwards to the object
 * held in target. Most callbacks first cast target to the type they expect, so one instance only
 * serves the callbacks that match its target's runtime type, and the others throw
 * ClassCastException. The kind field picks the variant where one interface serves several targets:
 * invoke, onActivityResult, onSuccess and timeUsToTargetTime branch on it, and the other callbacks
 * ignore it. No state is kept beyond the two constructor values.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.compose.ui.platform.findUserSetNextFocus
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.testing.EmptyFragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.media3.common.TrackGroup
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.collect.ImmutableList
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.view2.DivImagePreloader

import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.FavoriteListFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import one.premier.handheld.presentationlayer.dialogs.EnableNotificationDialogCompose

import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import ru.ralveto.sdk.lite.datalayer.GidSmsVerificationController

/**
 * The numbers in kind only mean something through the when branches below, and any value a branch
 * does not list falls to that when's else case.
 */
class MultiListenerAdapter constructor(
    val target: Any,
    val kind: Int
) : DefaultTrackSelector.TrackInfo.Factory<androidx.media3.exoplayer.trackselection.b_2>, DivPreloader.Callback,
    RequirementsWatcher.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, NodeVisitor,
    ActivityResultCallback<Any?>, ListenerSet.Event<Any?>, androidx.media3.common.util.ListenerSet.Event<Any?>,
    SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?>, BinarySearchSeeker.SeekTimestampConverter,
    androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter,
    FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
    ActivityScenario.ActivityAction<Activity>, ReorderingBufferQueue.OutputConsumer, PlayerMessage.Target,
    FragmentResultListener {
    /**
     * Only mediaPeriodId and startPositionUs come from the caller. Every other MediaPeriodHolder
     * argument is read from the player object in target, and the allocator is requested from g
     * using its z value.
     */
    fun createPeriod(mediaPeriodId: MediaPeriodId2, startPositionUs: Long): MediaPeriodHolder {
        val exoPlayerImpl = target as androidx.media3.exoplayer.n
        return MediaPeriodHolder(
            exoPlayerImpl.c, startPositionUs,
            exoPlayerImpl.e,
            exoPlayerImpl.g.getAllocator(exoPlayerImpl.z),
            exoPlayerImpl.w, mediaPeriodId, exoPlayerImpl.f,
            exoPlayerImpl.j0.targetPreloadDurationUs
        )
    }

    @Override
    override fun consume(timeUs: Long, buffer: ParsableByteArray) {
        // Each timestamped buffer is passed on to CeaUtil.consume together with a value taken from
        // the extractor in target.
        val ceaUtil = target as FragmentedMp4Extractor
        CeaUtil.consume(timeUs, buffer, ceaUtil.L)
    }

    /**
     * Produces one b_2 per track of the group, in track order, pairing each index with
     * trackSupport at the same index. trackSupport must hold at least trackGroup.length entries or
     * the lookup throws, and an empty group yields an empty immutable list.
     */
    @Override
    override fun create(
        i: Int,
        trackGroup: TrackGroup,
        trackSupport: IntArray
    ): List<androidx.media3.exoplayer.trackselection.b_2> {
        val parameters = target as DefaultTrackSelector.Parameters
        val ordering = DefaultTrackSelector.k
        val builder: ImmutableList.Builder<androidx.media3.exoplayer.trackselection.b_2> = ImmutableList.builder()
        var trackIndex = 0
        // For a group of 3 tracks, passes with indices 0, 1 and 2 add entries, and the pass with
        // index 3 returns the three-element list.
        while (true) {
            val length = trackGroup.length
            if (trackIndex < length) {
                builder.add(
                    androidx.media3.exoplayer.trackselection.b_2(
                        i, trackGroup, trackIndex, parameters, trackSupport[trackIndex]
                    )
                )
                trackIndex++
            } else {
                return builder.build()
            }
        }
    }

    @Override
    override fun finish(canceled: Boolean) {
        DivImagePreloader.a(target as DivImagePreloader.Callback, canceled)
    }

    /**
     * Neither target nor kind is used here. A view is returned only when view2 has a user-set
     * forward focus id; 0 and -1 (View.NO_ID) count as unset.
     */
    @Override
    override fun get(view: View, view2: View): View? {
        val nextFocusForwardId = view2.nextFocusForwardId
        if (nextFocusForwardId != 0 && nextFocusForwardId != -1) {
            // 2 is View.FOCUS_FORWARD, matching the forward id checked above.
            return view2.findUserSetNextFocus(view, 2)
        }
        return null
    }

    /**
     * Both the message type and the payload are ignored; delivery just runs the MessageTask held
     * in target.
     */
    @Override
    override fun handleMessage(i: Int, obj: Any?) {
        (target as MessageTask).run()
    }

    /**
     * Appends the raw content of data, comment and CDATA nodes to the StringBuilder in target.
     * Elements and plain text nodes add nothing, and the depth argument is unused.
     */
    @Override
    override fun head(node: Node, i: Int) {
        val stringBuilder = target as StringBuilder
        val h = Element.h
        if (node is DataNode) {
            stringBuilder.append((node as DataNode).getWholeData())
        } else if (node is Comment) {
            stringBuilder.append((node as Comment).getData())
        } else if (node is CDataNode) {
            stringBuilder.append((node as CDataNode).getWholeText())
        }
    }

    /**
     * Sends one player event to the listener obj, with target as the event's value, and kind
     * chooses both the event and the player library. For example, kind 8 passes target's CueGroup
     * to a media3 listener's onCues. Any kind outside 6 to 15 sends an ExoPlayer 2 VideoSize.
     */
    @Override
    override fun invoke(obj: Any?) {
        when (kind) {
            6 -> (obj as Player.Listener).onAudioAttributesChanged((target as AudioAttributes))
            7 -> (obj as Player.Listener).onTrackSelectionParametersChanged(
                (target as TrackSelectionParameters)
            )

            8 -> (obj as androidx.media3.common.Player.Listener).onCues((target as CueGroup))
            9 -> (obj as Player.Listener).onCues((target as com.google.android.exoplayer2.text.CueGroup))
            10 -> (obj as Player.Listener).onMediaMetadataChanged(
                (target as com.google.android.exoplayer2.a_2).b.P
            )

            11 -> (obj as Player.Listener).onMetadata((target as Metadata))
            12 -> (obj as androidx.media3.common.Player.Listener).onMediaMetadataChanged(
                (target as androidx.media3.exoplayer.j_2).b.Z
            )

            13 -> (obj as androidx.media3.common.Player.Listener).onMetadata((target as androidx.media3.common.Metadata))
            14 -> (obj as Player.Listener).onDeviceInfoChanged((target as DeviceInfo))
            15 -> (obj as androidx.media3.common.Player.Listener).onVideoSizeChanged((target as VideoSize))
            else -> (obj as Player.Listener).onVideoSizeChanged((target as com.google.android.exoplayer2.video.VideoSize))
        }
    }

    /**
     * Kind 5 dismisses the dialog whatever the result is, and kind 26 forwards the ActivityResult
     * to the verification controller. Every other kind treats target as a GracePeriodDialog.
     */
    @Override
    override fun onActivityResult(activityResult: Any?) {
        when (kind) {
            5 -> (target as EnableNotificationDialogCompose).dismiss()
            26 -> GidSmsVerificationController.onConsentResult(
                (target as GidSmsVerificationController),
                activityResult as ActivityResult
            )

            else -> {
                val gracePeriodDialog = target as GracePeriodDialog
                val result = activityResult as ActivityResult
                // -1 is Activity.RESULT_OK. A cancelled or any other result leaves the dialog
                // unchanged.
                if (result.resultCode == -1) {
                    gracePeriodDialog.bindSuccessView()
                }
            }
        }
    }

    /**
     * The result is looked up under the request key itself. Success opens the SMS auth dialog as a
     * child of the fragment in target. Anything else, including a missing value or a value of
     * another type, triggers back navigation on the host activity.
     */
    @Override
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as Fragment
        val value = bundle.get(requestKey)
        val result = value as? SimpleMessageDialog.Result
        if (result == SimpleMessageDialog.Result.Success) {
            SmsAuthDialogFragment.newInstance().show(
                fragment.childFragmentManager,
                "SmsAuthDialogFragment"
            )
        } else {
            val activity = fragment.activity
            // A fragment no longer attached has no activity, and then nothing happens.
            if (activity != null) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Reloads the card group adapter of the fragment held in target.
     */
    @Override
    override fun onRefresh() {
        (target as FavoriteListFragment).cardGroupAdapter.refresh()
    }

    @Override
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, i: Int) {
        DownloadManager.b((target as DownloadManager), requirementsWatcher, i)
    }

    /**
     * Kind 19 ignores the success value and builds all dispatch arguments from the
     * FirebaseMessaging instance in target. Every other kind forwards obj unchanged, with target
     * as a QueryNotifier.
     */
    @Override
    override fun onSuccess(obj: Any?) {
        when (kind) {
            19 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val taskOnSuccessManager = firebaseMessaging.c
                val metadata = firebaseMessaging.d
                val token = firebaseMessaging.g()
                ChannelReceiveLoop.dispatch(taskOnSuccessManager, metadata, token)
            }

            else -> GidSmsVerificationController.forwardSuccessResult(
                (target as QueryNotifier),
                obj
            )
        }
    }

    @Override
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val textView = (target as AlphaTarget).textView
        // Applies only when the text view exists and its inputType is 0 (InputType.TYPE_NULL).
        // Otherwise the accessibility importance of the target view is left as it is.
        if (textView != null && textView.inputType == 0) {
            val view = (target as AlphaTarget).targetView
            // With touch exploration on, the target view gets 2 (IMPORTANT_FOR_ACCESSIBILITY_NO);
            // with it off, the view gets 1 (IMPORTANT_FOR_ACCESSIBILITY_YES).
            ViewCompat.setImportantForAccessibility(view, if (enabled) 2 else 1)
        }
    }

    /**
     * Caps the scenario fragment's lifecycle at the Lifecycle.State held in target, and throws if
     * the tagged fragment was already removed.
     */
    @Override
    override fun perform(activity: Activity) {
        val currentState = target as Lifecycle.State
        val supportFragmentManager =
            (activity as EmptyFragmentActivity).supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag("FragmentScenario_Fragment_Tag")
            ?: throw IllegalArgumentException("The fragment has been removed from the FragmentManager already.")
        val fragmentManager = activity.getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        transaction.setMaxLifecycle(fragment, currentState)
        // commitNow applies the cap synchronously, so the fragment has reached the state before
        // perform returns.
        transaction.commitNow()
    }

    /**
     * Kind 20 converts with the ExoPlayer 2 FLAC metadata and every other kind with the media3
     * one. Both turn microseconds into a sample number, so at 44100 Hz a time of 1,000,000 µs maps
     * to sample 44100.
     */
    @Override
    override fun timeUsToTargetTime(timeUs: Long): Long {
        when (kind) {
            20 -> return (target as FlacStreamMetadata).getSampleNumber(timeUs)
            else -> return (target as androidx.media3.extractor.FlacStreamMetadata).getSampleNumber(
                timeUs
            )
        }
    }
}
