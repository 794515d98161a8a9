/*
 * Serves as one click listener for many unrelated click actions. The integer kind given at
 * construction picks a branch, and target is cast to the type that branch expects. Some branches
 * forward to static handlers on screen classes. Others act directly on fragments, dialogs, widgets
 * or navigation. A target whose type does not match its kind throws ClassCastException only when
 * the click happens, so kind and target must be paired correctly when the listener is built.
 */
package spay

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.datepicker.MaterialDatePicker
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.FavoriteListFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.ChangeProfileWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.NotificationFragment
import valvovia.AlphaTarget
import valvovia.ClearTextIconHandler
import valvovia.PasswordToggleHandler
import one.premier.features.player.presentation.BaseMobilePlayerActivity
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.viewscomponents.PlayButtonComponentMobile
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView

/** Обработчики onClick. */
class ClickDispatcher(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Any kind outside 0 to 28, including negative values, falls to the final branch, which
        // treats the target as a play button component. That branch passes the main content's play
        // data to its listener.
        when (kind) {
            0 -> SpayAuthScreen.onViewClick(target as SpayAuthScreen, v)
            1 -> SpayOtpScreen.onViewClick(target as SpayOtpScreen, v)
            2 -> SpayCardsScreen.onViewClick(target as SpayCardsScreen, v)
            3 -> SpayBnplScreen.onViewClick(target as SpayBnplScreen, v)
            4 -> VerticalDragCallback.onViewClick(target as VerticalDragCallback, v)
            5 -> SpayErrorScreen.onViewClick(target as SpayErrorScreen, v)
            6 -> SelectClickHandler.onViewClick(target as SelectClickHandler, v)
            7 -> SpayLoadingScreen.onViewClick(target as SpayLoadingScreen, v)
            8 -> SpayOrderScreen.onViewClick(target as SpayOrderScreen, v)
            9 -> SpayResultScreen.onViewClick(target as SpayResultScreen, v)
            10 -> (target as BaseMobilePlayerActivity).run {
                // Opens the picture-in-picture settings for this app's package when some activity
                // resolves that intent. Otherwise it opens the general settings screen.
                startActivity(Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:$packageName")).takeIf { it.resolveActivity(packageManager) != null } ?: Intent(Settings.ACTION_SETTINGS))
            }
            // Reports the card item and its adapter position to the listener. A null item makes
            // the click do nothing.
            11 -> (target as CardViewHolder).run { listener.onCardItemClicked(item ?: return@run, bindingAdapterPosition) }
            12 -> (target as ChangeProfileWarningFragment).listener?.openProfileSelectMainFragment()
            // Clears the field's text and then shows the soft keyboard. Both steps are skipped
            // when there is no edit text.
            13 -> (target as ClearTextIconHandler).run { mEditText?.let { it.text?.clear(); showSoftKeyboard() } }
            // Pops the fragment back stack.
            14 -> (target as CollectionsAllFragment).requireFragmentManager().popBackStack()
            15 -> (target as ContentDetailsFragment).appNavigator.moveBack()
            16 -> (target as AlphaTarget).handleClick()
            17 -> ErrorView.a(target as ErrorView, v)
            18 -> (target as ExpandableTextView).suffixWrapper?.toggle(true)
            19 -> (target as FavoriteListFragment).appNavigator.moveBack()
            20 -> (target as Dialog).dismiss()
            21 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
            // B toggles here, so 1 becomes 0 and any other value becomes 1.
            22 -> (target as MaterialDatePicker<*>).run { O.isEnabled = r().isSelectionComplete; M.toggle(); B = if (B == 1) 0 else 1; v(M); u() }
            23 -> (target as MediaRouteChooserDialog).dismiss()
            // The target here is the navigation action itself. A null view throws
            // NullPointerException because of v!!.
            24 -> Navigation.findNavController(v!!).navigate(target as NavDirections)
            25 -> (target as NotificationFragment).btnNextClick()
            26 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, v)
            // Switches the field between masked and plain text. It restores the cursor end saved
            // before the switch, unless that value is negative, meaning no selection. It then
            // hides the keyboard, and does nothing when there is no text field.
            27 -> (target as PasswordToggleHandler).run { text?.let { val selection = it.selectionEnd; if (text?.transformationMethod is PasswordTransformationMethod) { text?.transformationMethod = null } else { text?.transformationMethod = PasswordTransformationMethod.getInstance() }; if (selection >= 0) text?.setSelection(selection); hideSoftKeyboard() } }
            28 -> (target as PinSuccessComponent).listener.onSuccessClick()
            else -> (target as PlayButtonComponentMobile).run { listener.onWatchClick(controller.state().value.mainContentState.getPlayContentVideoData(false)) }
        }
    }
}
