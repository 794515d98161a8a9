/*
 * Manages a reactions popup anchored above a given view, with rate, watched and not-interested
 * rows. show closes any earlier popup, creates a new lifecycle-bound PopupDialog, fills the three
 * rows and shows it above the anchor. Anchor layout changes then keep the popup aligned. An action
 * click runs its callback, then dismissDialog, which detaches listeners and drops the popup
 * without calling onDismiss; a dismissal from the popup itself clears the state and calls
 * onDismiss. The restyling methods act only on the popup currently shown and do nothing when there
 * is none.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.themeColor
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.userreactions.utils.getIconForContentDetailsMoreActionsItems
import one.premier.features.userreactions.utils.getTitleForContentDetailsMoreActionsItems
import one.premier.uikit.presentationlayer.widgets.popups.Popup
import one.premier.uikit.presentationlayer.widgets.popups.PopupDialog
import one.premier.userreactions.datalayer.objects.UserRatingItem
import one.premier.userreactions.datalayer.objects.UserReactionItems

class TabletMoreInfoPopupDialogWrapper(
    private val view: View,

    private val onClickRateBtn: () -> Unit,
    private val onClickWatchedBtn: () -> Unit,
    private val onClickNotInterestedBtn: () -> Unit,

    private val onDismiss: () -> Unit = {}
) {

    companion object {
        @Deprecated("Use content_details_tablet_reaction_round_corner_radius")
        private const val REACTION_ROUND_CORNER_DP = 12f
    }

    // Null whenever nothing is shown; every row lookup goes through it, so calls made with no
    // popup change nothing.
    private var popup: Popup? = null

    // Reopens the popup without a rating only if the anchor is attached and visible and its tree
    // lifecycle owner is at least STARTED; otherwise the return leaves everything as it is.
    private val delayedRunnable = Runnable {
        if (view.isAttachedToWindow && view.visibility == View.VISIBLE) {
            show(
                viewLifecycleOwner = view.findViewTreeLifecycleOwner().takeIf { it?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true } ?: return@Runnable,
                currentUserRatingItem = null
            )
        }
    }

    // Any move or resize of the anchor repositions the open popup against it.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        popup?.update(view)
    }

    private fun findPopupTextView(idRes: Int): TextView? {
        return popup?.view?.findViewById(idRes)
    }

    private fun bindActionItem(
        id: Int,
        items: UserReactionItems,
        item: UserRatingItem?
    ) {
        // Sets the row's leading icon and title from the reaction type and, for the rate row, the
        // current rating.
        findPopupTextView(id)?.let { textView ->
            textView.setCompoundDrawablesWithIntrinsicBounds(
                items.getIconForContentDetailsMoreActionsItems(currentUserRatingItem = item),
                0,
                0,
                0
            )
            textView.text = view.context.getTitleForContentDetailsMoreActionsItems(
                items,
                item
            )
            textView.visibility = if (items in UserReactionItems.entries) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun styleActionButton(
        @IdRes id: Int,
        @ColorRes activeColorRes: Int,
        @DrawableRes drawableRes: Int,
        isActive: Boolean
    ) {
        // No popup or no such row, so nothing to style.
        val textView = findPopupTextView(id) ?: return

        // Active rows use the given color resource; inactive rows fall back to the theme text
        // color.
        val desiredColor = if (isActive) {
            ContextCompat.getColor(view.context, activeColorRes)
        } else {
            view.context.themeColor(R.attr.colorText)
        }
        textView.setTextColor(desiredColor)
        // Only active rows get a background: a rounded rectangle filled with the focus color. Its
        // radius is 12dp converted to pixels, for example 24px at density 2.0.
        textView.background = if (!isActive) {
            null
        } else {
            GradientDrawable().apply {
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    REACTION_ROUND_CORNER_DP,
                    view.context.resources.displayMetrics
                )
                setColor(view.context.themeColor(R.attr.colorStateFocus))
            }
        }
        // The icon is tinted with the text color so both match, and it replaces the icon set by
        // bindActionItem.
        ContextCompat.getDrawable(textView.context, drawableRes)?.let { drawable ->
            drawable.setTint(desiredColor)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        }
    }

    // Listeners are removed first so no update or reopen touches a popup being closed.
    fun dismissDialog() {
        view.removeOnLayoutChangeListener(layoutChangeListener)
        view.removeCallbacks(delayedRunnable)

        // Clearing the dismiss listener first means a programmatic close does not call onDismiss.
        popup?.let { popup ->
            popup.setOnDismissListener {}
            popup.dismiss()
        }
        this.popup = null
    }

    fun setUserReactionsBtnState(
        isWatched: Boolean,
        isNotInterested: Boolean,
        filmId: String?,
        filmType: String?
    ) {
        styleActionButton(
            id = gpm.tnt_premier.R.id.userWatchedText,
            activeColorRes = R.color.color_icon_watched,
            drawableRes = one.premier.features.userreactions.R.drawable.ic_watched,
            isActive = isWatched
        )
        styleActionButton(
            id = gpm.tnt_premier.R.id.userNotInterestedText,
            activeColorRes = R.color.color_error,
            drawableRes = one.premier.features.userreactions.R.drawable.ic_not_interested,
            isActive = isNotInterested
        )

        // Listeners are set again on each call and replace the earlier ones; each click runs its
        // callback, then closes the popup.
        findPopupTextView(gpm.tnt_premier.R.id.userWatchedText)?.setOnClickListener {
            onClickWatchedBtn.invoke()
            dismissDialog()
        }
        findPopupTextView(gpm.tnt_premier.R.id.userNotInterestedText)?.setOnClickListener {
            onClickNotInterestedBtn.invoke()
            dismissDialog()
        }
    }

    fun show(
        viewLifecycleOwner: LifecycleOwner,
        currentUserRatingItem: UserRatingItem?
    ) {
        // Cancels a pending reopen so it cannot replace the popup being built here.
        view.removeCallbacks(delayedRunnable)
        // The earlier popup is closed silently, without calling onDismiss, before its reference is
        // replaced.
        popup?.let { popup ->
            popup.setOnDismissListener {}
            popup.dismiss()
        }
        popup = null
        // newInstance may return null; then popup stays null and the binding, showing and tooltip
        // steps below find no rows.
        popup = PopupDialog.newInstance(
            layoutId = gpm.tnt_premier.R.layout.user_reactions_popup_dialog,
            context = view.context,
            lifecycle = viewLifecycleOwner,
        )
            .also {
                // Runs when the popup is dismissed by other means than dismissDialog: it stops the
                // layout updates, forgets the popup and reports the dismissal.
                it?.setOnDismissListener {
                    view.removeOnLayoutChangeListener(layoutChangeListener)
                    popup = null
                    onDismiss()
                }
            }
        // Only the rate row reflects the current rating; the watched and not-interested rows get
        // theirs later through setUserReactionsBtnState.
        bindActionItem(
            id = gpm.tnt_premier.R.id.userRateText,
            items = UserReactionItems.RATE,
            item = currentUserRatingItem
        )
        findPopupTextView(gpm.tnt_premier.R.id.userRateText)?.setOnClickListener {
            onClickRateBtn()
            dismissDialog()
        }
        bindActionItem(
            id = gpm.tnt_premier.R.id.userWatchedText,
            items = UserReactionItems.WATCHED,
            item = null
        )
        bindActionItem(
            id = gpm.tnt_premier.R.id.userNotInterestedText,
            items = UserReactionItems.NOT_INTERESTED,
            item = null
        )

        popup?.showAlignTop(view)
        // re-register the layout listener so it is attached only once
        view.removeOnLayoutChangeListener(layoutChangeListener)
        view.addOnLayoutChangeListener(layoutChangeListener)

        // With no rating yet, an activity that implements the onboarding delegate gets a tooltip
        // pointed at the rate row under the "scoring_button" page control.
        if(currentUserRatingItem == null) {
            val activity = view.context as? FragmentActivity
            if (activity != null) {
                val delegate = activity as? OnboardingTooltipViewDelegate
                if (delegate != null) {
                    delegate.updateTooltipDataOnViewLayout(
                        activity = activity,
                        pageControl = "scoring_button",
                        view = findPopupTextView(gpm.tnt_premier.R.id.userRateText)
                    )
                }
            }
        }

    }

    // Rebinds only the rate row, for example after the rating changes while the popup is open;
    // does nothing when no popup is shown.
    fun updateUserRateTextContainer(currentUserRatingItem: UserRatingItem?) {
        bindActionItem(
            id = gpm.tnt_premier.R.id.userRateText,
            items = UserReactionItems.RATE,
            item = currentUserRatingItem
        )
    }
}
