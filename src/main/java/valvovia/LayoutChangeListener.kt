/*
 * Provides one View.OnLayoutChangeListener class for many unrelated targets: kind picks one of
 * eleven branches, and target is cast to the type that branch expects. Kinds 2, 3 and 5 act inside
 * the callback by emitting to a channel, moving a popup or adjusting a dialog. Kinds 0, 4, 7 and 8
 * post runnables to a view, so that work runs on a later turn of the main thread rather than
 * inside the current layout pass. Kinds 4 and 7 run the same fit test against two player layouts
 * and keep the result in a flag on the layout. Kinds 1 and 6 forward the full event to a method on
 * the target, and kind 9 and every other value call a no-argument method on an ad view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.positionInWindow
import androidx.media3.ui.PlayerControlView

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.carousel.CarouselLayoutManager
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer

import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper

import kotlinx.coroutines.channels.ProducerScope

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.uikit.presentationlayer.widgets.popups.Popup

import ru.valvoro.tvis.views.VPaidView

import runnables.CarouselRelayoutTask

/**
 * The target is only typed when a branch casts it, so a kind paired with the wrong target throws
 * ClassCastException on the first layout change, not at construction.
 */
class LayoutChangeListener(val target: Any?, val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (this.kind) {
            0 -> {
                val carouselLayoutManager = this.target as CarouselLayoutManager
                // Any edge change triggers the relayout, including a pure move with an unchanged
                // size; a call with identical bounds posts nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting keeps the carousel relayout out of the layout pass that is currently
                    // running.
                    view.post(CarouselRelayoutTask(carouselLayoutManager, 29))
                }
            }
            // Passes the container and all ten listener arguments through unchanged; kind 6 does
            // the same for StyledPlayerControlView.
            1 -> MultiBannerControlsContainer.b(
                this.target as MultiBannerControlsContainer,
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = this.target as ProducerScope<Any?>
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    // trySend does not suspend, and a full or closed channel makes it return a
                    // failed result, which is ignored, so that position is dropped.
                    channel.trySend(positionInWindow(view))
                }
            }
            3 -> {
                val playerControlView = this.target as PlayerControlView
                val margin = playerControlView.v
                val popupWindow: PopupWindow = playerControlView.u
                // Only a change in width or height counts, not a move, and nothing happens while
                // the popup is hidden.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    playerControlView.p()
                    // Example: a view 1080 wide, a popup 300 by 200 and a margin of 16 give
                    // offsets 764 and -216 from the anchor view; -1 for width and height keeps the
                    // popup's current size.
                    popupWindow.update(
                        view,
                        playerControlView.width - popupWindow.width - margin,
                        -popupWindow.height - margin,
                        -1,
                        -1
                    )
                }
            }
            4 -> {
                val layout = this.target as androidx.media3.ui.l_2
                val root = layout.a
                // The available area is the root's size minus its padding on each side.
                val availableWidth = root.width - root.paddingLeft - root.paddingRight
                val availableHeight = root.height - root.paddingBottom - root.paddingTop
                val centerView = layout.d
                val centerMeasuredWidth = androidx.media3.ui.l_2.c(centerView)
                val centerPaddingHorizontal = if (centerView != null) centerView.paddingLeft + centerView.paddingRight else 0
                // The horizontal padding of the centre view is taken off the value from c; a null
                // centre view gives a padding of 0.
                val centerWidth = centerMeasuredWidth - centerPaddingHorizontal
                var centerHeight = 0
                if (centerView != null) {
                    centerHeight = centerView.height
                    val layoutParams = centerView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // Vertical margins count towards the centre height, and the vertical
                        // padding is taken off again just below.
                        centerHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                val centerPaddingVertical = if (centerView != null) centerView.paddingTop + centerView.paddingBottom else 0
                val centerContentHeight = centerHeight - centerPaddingVertical
                val leadingWidth = androidx.media3.ui.l_2.c(layout.j)
                // The required width is whichever is larger: the centre width, or the sum of c
                // applied to l and c applied to j.
                val requiredWidth = maxOf(centerWidth, androidx.media3.ui.l_2.c(layout.l) + leadingWidth)
                val bottomView = layout.e
                var bottomHeight = 0
                if (bottomView != null) {
                    bottomHeight = bottomView.height
                    val layoutParams = bottomView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        bottomHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                // Switch to the compact mode when the controls do not fit
                val compact = !(availableWidth > requiredWidth && availableHeight > bottomHeight * 2 + centerContentHeight)
                // Example for the test above: available 400 by 176, required width 350, bottom
                // height 48 and centre content height 80 give 48*2+80 = 176, and 176 > 176 is
                // false, so the layout is compact; at a height of 177 it would not be. Because the
                // comparison is strict, an exact fit counts as compact.
                if (layout.B != compact) {
                    layout.B = compact
                    // The resize runnable is posted only when the flag flips, so repeated passes
                    // with the same outcome post nothing.
                    view.post(ResizeRunnable2(layout, 1))
                }
                val widthChanged = right - left != oldRight - oldLeft
                // The flag has already been updated here, so a pass that leaves compact mode and
                // also changes width posts both runnables, kind 1 before kind 2.
                if (!layout.B && widthChanged) {
                    view.post(ResizeRunnable2(layout, 2))
                }
            }
            5 -> {
                val playerSettingsDialog = this.target as PlayerSettingsDialog
                // Reacts only to a change in width or height, and is skipped while the dialog is
                // being recreated, so the recreation does not trigger itself again.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && !playerSettingsDialog.isRecreating) {
                    // If the current dialog type already matches the mode isBottomSheetMode
                    // reports, only the maximum width is adjusted; a mismatch rebuilds the dialog.
                    if ((playerSettingsDialog.dialog is BottomSheetDialog) == playerSettingsDialog.isBottomSheetMode()) {
                        playerSettingsDialog.updateBottomSheetMaxWidth()
                    } else {
                        playerSettingsDialog.recreateDialog()
                    }
                }
            }
            6 -> StyledPlayerControlView.c(
                this.target as StyledPlayerControlView,
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
            7 -> {
                // Repeats the kind 4 calculation for a second layout class, reading a, c, i, k and
                // d, storing the result in A and posting StyledResizeRunnable.
                val layout = this.target as com.google.android.exoplayer2.ui.m
                val root = layout.a
                val availableWidth = root.width - root.paddingLeft - root.paddingRight
                val availableHeight = root.height - root.paddingBottom - root.paddingTop
                val centerView = layout.c
                val centerMeasuredWidth = com.google.android.exoplayer2.ui.m.c(centerView)
                val centerPaddingHorizontal = if (centerView != null) centerView.paddingLeft + centerView.paddingRight else 0
                val centerWidth = centerMeasuredWidth - centerPaddingHorizontal
                var centerHeight = 0
                if (centerView != null) {
                    centerHeight = centerView.height
                    val layoutParams = centerView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        centerHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                val centerPaddingVertical = if (centerView != null) centerView.paddingTop + centerView.paddingBottom else 0
                val centerContentHeight = centerHeight - centerPaddingVertical
                val leadingWidth = com.google.android.exoplayer2.ui.m.c(layout.i)
                val requiredWidth = maxOf(centerWidth, com.google.android.exoplayer2.ui.m.c(layout.k) + leadingWidth)
                val bottomView = layout.d
                var bottomHeight = 0
                if (bottomView != null) {
                    bottomHeight = bottomView.height
                    val layoutParams = bottomView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        bottomHeight += layoutParams.topMargin + layoutParams.bottomMargin
                    }
                }
                // Switch to the compact mode when the controls do not fit
                val compact = !(availableWidth > requiredWidth && availableHeight > bottomHeight * 2 + centerContentHeight)
                if (layout.A != compact) {
                    layout.A = compact
                    view.post(StyledResizeRunnable(layout, 1))
                }
                val widthChanged = right - left != oldRight - oldLeft
                if (!layout.A && widthChanged) {
                    view.post(StyledResizeRunnable(layout, 2))
                }
            }
            8 -> {
                val tabletMoreInfoPopupDialogWrapper = this.target as TabletMoreInfoPopupDialogWrapper
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    val popup: Popup? = tabletMoreInfoPopupDialogWrapper.popup
                    val repositionTask = tabletMoreInfoPopupDialogWrapper.repositionTask
                    val anchor = tabletMoreInfoPopupDialogWrapper.anchorView
                    // Repositioning is queued only while the popup exists and is showing.
                    if (popup != null && popup.isShowing()) {
                        // Removing any pending task first leaves at most one repositionTask queued
                        // on the anchor, however many layout changes arrive before it runs.
                        anchor.removeCallbacks(repositionTask)
                        anchor.post(repositionTask)
                    }
                }
            }
            9 -> {
                val vPaidView = this.target as VPaidView
                // Runs on every layout change of the view, with no comparison of old and new
                // bounds; the else branch below does the same.
                vPaidView.c()
            }
            else -> {
                // Every kind other than 0 to 9, including negative ones, ends here and casts the
                // target to the ad SDK's VPaidView class.
                val vPaidView = this.target as ru.valvoro.ctc_android_adsdk.view.VPaidView
                vPaidView.e()
            }
        }
    }
}
