/*
 * Routes one View focus event to a behaviour chosen by caseId. Each branch casts target to the
 * type it expects, so a mismatched target fails with ClassCastException on the first focus change.
 * Most branches forward hasFocus to a selection animator or to a static handler on the target's
 * class. Others rebind an item, hide the keyboard, update alpha state or toggle visibility.
 */
package valvovia

import android.view.View
import android.widget.EditText
import com.google.android.material.internal.ViewUtils
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.SeriesHolder
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.VideoCellHolder
import gpm.tnt_premier.uikit.presentationlayer.widgets.TvHtmlTextView
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.adapters.holders.SeriesLoadStateViewHolder
import ru.ralveto.sdk.lite.presentationlayer.CaptchaEditTextHandler
import ru.welsavia.channelone.tv1player.ui.ProgramsListAdapter
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.isAndroidTV
import ru.welsavia.channelone.tv1player.util.show
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.evtatia.sdk.gui.widget.TextInputView
import spay.sdk.view.otpTextView.SpayOtpTextView

/**
 * Focus listener shared by several views and holders; [caseId] selects how [target]
 * reacts to a focus change.
 */
class FocusChangeDispatcher(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : View.OnFocusChangeListener {

    /**
     * Any caseId outside 0 to 11 falls through to the SpayOtpTextView branch.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (caseId) {
            0 -> CaptchaEditTextHandler.onEditFocusChanged(target as CaptchaEditTextHandler, view, hasFocus)

            // Cases 1, 7, 8 and 10 all call animateSelection with hasFocus and false.
            1 -> (target as CardViewHolder).selectionAnimator.animateSelection(hasFocus, false)

            2 -> {
                val binder = target as ItemBinder
                // The current item is rebound on both gaining and losing focus, because hasFocus
                // is not checked.
                binder.bindItem(binder.currentItem())
            }

            3 -> {
                val fields = target as Array<EditText>
                for (field in fields) {
                    // If any field in the array still holds focus, the keyboard stays up. It is
                    // hidden only when none of them does.
                    if (field.hasFocus()) return
                }
                ViewUtils.hideKeyboard(view, false)
            }

            4 -> {
                val alphaTarget = target as AlphaTarget
                // The new focus flag is stored before refresh runs, so refresh sees it. On focus
                // loss, the alpha animation is started with false and pendingHide is cleared.
                alphaTarget.focused = hasFocus
                alphaTarget.refresh()
                if (!hasFocus) {
                    alphaTarget.animateAlpha(false)
                    alphaTarget.pendingHide = false
                }
            }

            // Seeking mode lasts exactly as long as the controls view holds focus.
            5 -> (target as LiveStreamControlsView).isUserSeeking = hasFocus

            6 -> {
                val holder = target as ProgramsListAdapter.ViewHolder
                val defaultViewType = ProgramsListAdapter.ViewHolder.defaultViewType
                val itemView = holder.itemView
                val playButton = holder.playButton
                val imageStroke = holder.imageStroke
                val context = itemView.context
                // Stroke and play button only follow the focus on Android TV.
                if (isAndroidTV(context)) {
                    if (hasFocus) {
                        show(imageStroke)
                        show(playButton)
                    } else {
                        hide(imageStroke)
                        hide(playButton)
                    }
                }
            }

            7 -> (target as SeriesHolder).selectionAnimator.animateSelection(hasFocus, false)

            8 -> (target as SeriesLoadStateViewHolder).selectionAnimator.animateSelection(hasFocus, false)

            9 -> TvHtmlTextView.handleFocusChange(target as TvHtmlTextView, hasFocus)

            10 -> (target as VideoCellHolder).selectionAnimator.animateSelection(hasFocus, false)

            11 -> {
                val textInputView = target as TextInputView
                // Unlike the animator cases, the static handler also receives the view that
                // changed focus.
                TextInputView.handleFocusChange(textInputView, view, hasFocus)
            }

            else -> {
                val spayOtpTextView = target as SpayOtpTextView
                SpayOtpTextView.handleFocusChange(spayOtpTextView, view, hasFocus)
            }
        }
    }
}
