/*
 * Runs one of thirty deferred actions on a single target, chosen by an integer tag fixed at
 * construction, so one Runnable class can be posted for many unrelated objects. Most branches make
 * one call on the target. The longer ones build the SearchBar load animation, persist a topic
 * queue, continue side-sheet settling, tear down spherical-view surfaces and fold queued IME
 * commands. If a tag is paired with a target of the wrong type, run() throws ClassCastException.
 */
package valvovia

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import androidx.room.RoomTrackingLiveData
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.yandex.div.core.view2.errors.VariableMonitorView
import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper
import java.util.concurrent.CopyOnWriteArrayList
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssDialog
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper
import one.premier.video.presentationlayer.adapters.trackSectionItemForAnalytics
import ru.renritec.player.ui.surface.common.PlayerSurfaceView
import ru.renritec.player.ui.utils.dialog.PlayerDialogFragment

public class SwitchRunnable(val target: Any, val tag: Int
) : Runnable {
    /**
     * Any tag above 28 or below 0 falls through to the WindowAreaSessionCallback branch.
     */
    override fun run() {
    when (tag) {
    // PlayerDialogFragment
    0 -> with (target as PlayerDialogFragment) {
        // runCatching swallows whatever t() throws, so a failure there never escapes run().
        runCatching { t() }
    }
    // PlayerMssDialog
    1 -> with (target as PlayerMssDialog) { animateOnStart = true }
    // PlayerSurfaceView
    2 -> with (target as PlayerSurfaceView) { invalidate() }
    // PlayerView
    3 -> with (target as PlayerView) { invalidate() }
    // PreCacheHelper
    4 -> with (target as PreCacheHelper) { g?.a(false) }
    // Refreshable
    5 -> (target as Refreshable).refresh()
    // RippleHostView
    6 -> RippleHostView.a(target as RippleHostView)
    // RoomTrackingLiveData
    7 -> with (target as RoomTrackingLiveData<*>) { invalidated() }
    // SearchBar
    8 -> {
        val searchBar = target as SearchBar
        val callbacks = searchBar.d0.a
        for (callback in callbacks) {
            (callback as SearchBar.OnLoadAnimationCallback).onAnimationStart()
        }
        val textView = searchBar.getTextView()

        val centerView: View? = searchBar.centerView

        val overflowActionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar)
        // The text and overflow fades are both added with play() and no ordering between them, so
        // they run together. Each is 250 ms of linear alpha from 0 to 1, after the set's 250 ms
        // start delay.
        val animatorSet = AnimatorSet().apply { startDelay = 250L }
        val textAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
            duration = 250L
        }
        animatorSet.play(textAlphaAnimator)
        if (overflowActionMenuItemView != null) {
            val overflowActionAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(MultiViewUpdateListener.alphaListener(overflowActionMenuItemView))
                interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                duration = 250L
            }
            animatorSet.play(overflowActionAlphaAnimator)
        }
        val animatorListener =
            com.google.android.material.search.b_2(searchBar.d0)

        animatorSet.addListener(animatorListener)

        searchBar.d0.d = animatorSet

        // Alpha is zeroed before anything starts, so these views do not show at full opacity
        // during the delay.
        textView.alpha = 0f
        overflowActionMenuItemView?.alpha = 0f
        // An AnimatableView center view receives animatorSet::start as its argument, so on this
        // path the main fade is not started directly.
        if (centerView is AnimatableView) {
            (centerView as AnimatableView).startAnimation(animatorSet::start)
        } else if (centerView != null) {
            centerView.alpha = 0f
            centerView.visibility = View.VISIBLE
            val centerViewLoadingAnimator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    // With d0.h true, the center view fades in over 250 ms after a 500 ms delay,
                    // ending at 750 ms. The fade-out then waits 750 ms and lasts 250 ms, ending at
                    // 1750 ms. With h false, the fade-in is instant and the sequence ends at 1000
                    // ms.
                    duration = if (searchBar.d0.h) 250L else 0L
                    startDelay = if (searchBar.d0.h) 500L else 0L
                }
            val centerViewFinishedAnimator =
                ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    duration = 250L
                    startDelay = 750L
                }
            val animatorSet2 =
                AnimatorSet().apply {
                    playSequentially(centerViewLoadingAnimator, centerViewFinishedAnimator)
                }
            searchBar.d0.e = animatorSet2
            // Instead of starting the main set here, the code hands it to AnimatorEndListener
            // together with the center view. The sequence itself is stored in d0.e.
            animatorSet2.addListener(AnimatorEndListener(centerView, animatorSet))
            animatorSet2.start()
        } else {
            // With no center view, the text and overflow fades start at once, still after their
            // 250 ms delay.
            animatorSet.start()
        }
    }
    // SequencedFutureRegistry
    9 -> with (target as SequencedFutureRegistry) { closeAndResolvePending() }
    // HandlerThread
    10 -> with (target as HandlerThread) { quit() }
    // TopicOperationQueue
    11 -> {
        val operationQueue = target as TopicOperationQueue
        // Locking on the queue keeps code that locks the same object from changing it while the
        // string is built.
        synchronized(operationQueue.queue) {
            // commit() writes synchronously on whichever thread runs this Runnable, and its result
            // is ignored.
            operationQueue.sharedPreferences.edit()
                .putString(
                    operationQueue.preferenceKey,
                    buildString {
                        // Every element is followed by the separator. For example, [a, b] with
                        // separator "," is stored as "a,b,", and an empty queue is stored as an
                        // empty string.
                        operationQueue.queue.forEach {
                            append(it)
                                .append(operationQueue.separator)
                        }
                    }
                )
                .commit()
        }
    }
    // SideSheetBehavior settling
    12 -> with (target as SheetSettleTracker) {
        isPosted = false
        val behavior = this.behavior as SideSheetBehavior<*>
        val dragHelper = behavior.k
        // ViewDragHelper.continueSettling(true) returns true while the view is still moving, and
        // then settling toward the same target state is requested again. Once it has stopped, a is
        // called with targetState only if i still equals STATE_SETTLING.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            continueSettlingToState(targetState)
        } else if (behavior.i == SideSheetBehavior.STATE_SETTLING) {
            behavior.a(targetState)
        }
    }
    // SimpleSectionImpressionHelper
    13 -> with (target as SimpleSectionImpressionHelper) {
        trackSectionItemForAnalytics(
            recyclerView,
            this@with,
            DispatchingCallback(this@with, 18)
        )
    }
    // SphericalGLSurfaceView (media3)
    14 -> with (target as SphericalGLSurfaceView) {
        val surface = this.i
        if (surface != null) {
            (b as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>).forEach {
                it.onVideoSurfaceDestroyed(surface)
            }
        }
        val r = this.h

        r?.release()
        surface?.release()
        // Nulling both fields after release means a repeated run finds nothing to release or
        // report.
        this.h = null
        this.i = null
    }
    // SphericalGLSurfaceView (exoplayer2)
    15 -> com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.a(target as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView)
    // SsMediaSource
    16 -> SsMediaSource.a(target as SsMediaSource)
    // SsMediaSource
    17 -> with (target as androidx.media3.exoplayer.smoothstreaming.SsMediaSource) { b() }
    // HandlerHolder
    18 -> with (target as HandlerHolder) { release() }
    // OwnerHandle.owner
    19 -> with ((target as OwnerHandle).owner as BackgroundRunnerHolder) {
        val receiver = this@with.handle
        val group = this@with.stateHandler

        // The state is recomputed from the group's current state and set in the background only
        // while handle is non-null.
        if (receiver != null) {
            group.setStateInBackground(mapState((group.get() as GroupState).state))
        }
    }
    // StyledPlayerControlView
    20 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
    // InsetsHost
    21 -> (target as InsetsHost).view.let { view ->
        val parent = view.parent
        // A view with no parent, or whose parent is not a ViewGroup, is left where it is.
        if (parent is ViewGroup) parent.removeView(view)
    }
    // TabletMoreInfoPopupDialogWrapper
    22 -> with (target as TabletMoreInfoPopupDialogWrapper) {
        // The popup is updated only while the anchor is attached and the popup is showing. A null
        // popup fails the check.
        if (view.isAttachedToWindow == true && popup?.isShowing == true) popup?.update(view)
    }
    // TextInputLayout
    23 -> {
        with (target as TextInputLayout) {
            e.requestLayout()
        }
    }
    // TextInputServiceAndroid
    24 -> with (target as TextInputServiceAndroid) {
        run {

        val imm = b

        n = null

        val commands = m
        // If this view is unfocused and the focused view is a text editor, the queued commands are
        // discarded without calling the input method.
        if (!a.isFocused) {
            val focusedView = a.rootView.findFocus()
            val focusedViewIsEditText = focusedView?.onCheckIsTextEditor() ?: false
            if (focusedViewIsEditText) {
                commands.clear()
                return@run
            }
        }

        // Assume that operations leave the keyboard state inalterable.
        var restartInputImmediately: Boolean? = null
        var showSoftKeyboardImmediately: Boolean? = null

        // Folds the queue into two flags. StartInput and StopInput set both flags, so the last of
        // them wins. ShowKeyboard and HideKeyboard change only the keyboard flag, and are ignored
        // after a StopInput. For example, [StartInput, HideKeyboard] restarts input and then hides
        // the keyboard. [StopInput, ShowKeyboard] hides the keyboard and then restarts input.
        for (i in 0 until commands.size) {
            val command = commands.content[i] as ImeAction2
            when (command) {
                ImeAction2.StartInput -> {
                    restartInputImmediately = true
                    showSoftKeyboardImmediately = true
                }
                ImeAction2.StopInput -> {
                    restartInputImmediately = false
                    showSoftKeyboardImmediately = false
                }
                ImeAction2.ShowKeyboard -> {
                    if (restartInputImmediately != false) {
                        showSoftKeyboardImmediately = true
                    }
                }
                ImeAction2.HideKeyboard -> {
                    if (restartInputImmediately != false) {
                        showSoftKeyboardImmediately = false
                    }
                }
            }
        }
        // The queue is emptied before the input method is called. An empty queue leaves both flags
        // null, so nothing is called.
        commands.clear()
        // Restart comes before show or hide when input starts, and after them when input stops.
        if (restartInputImmediately == true) {
            imm.restartInput()
        }
        showSoftKeyboardImmediately?.let { show ->
            if (show) {
                imm.showSoftInput()
            } else {
                imm.hideSoftInput()
            }
        }
        if (restartInputImmediately == false) {
            imm.restartInput()
        }
        }
    }
    // NavHostController
    25 -> with (target as NavHostController) {
        navigate("ChannelCard", ErrorResultMapper(3))
    }
    // VariableMonitorView
    26 -> VariableMonitorView.a(target as VariableMonitorView)
    // VsyncFrameCallback
    27 -> with (target as VsyncFrameCallback) {
        // Re-posting itself on every run keeps this callback receiving vsync callbacks for as long
        // as this branch keeps being reached.
        choreographer.postVsyncCallback(this)
    }
    // WindowAreaPresentationSessionCallback
    28 -> with (target as WindowAreaPresentationSessionCallback) {
        // Tag 28 and the default branch both end the session with the same
        // IllegalArgumentException.
        onSessionEnded(
            IllegalArgumentException("Invalid WindowAreaInfo token")
        )
    }
    // WindowAreaSessionCallback
    else -> with (target as WindowAreaSessionCallback) {
        onSessionEnded(
            IllegalArgumentException("Invalid WindowAreaInfo token")
        )
    }
    }
    }
}
