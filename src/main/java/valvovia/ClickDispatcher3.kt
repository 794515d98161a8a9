/*
 * Single click listener whose id, fixed at construction, picks one branch in onClick. Each branch
 * casts target to the type it expects, so a target paired with the wrong id throws
 * ClassCastException only when clicked. The branches rewrite media3 or exoplayer2 player track
 * selection parameters and then call dismiss on u or settingsWindow. Others dismiss dialogs,
 * navigate back, invoke listener callbacks, or send analytics events before a callback.
 */
package valvovia

import android.content.res.TypedArray
import android.view.View

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.common.base.Preconditions
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.feature.analytics.events.auth.RegButtonClickRegistrationSuccessEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check.ProfilePincodeCheckForgetClick
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ProfileAvatarViewHolder
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SuccessRegistrationDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.RecoveryPinWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.presentationlayer.fragments.WebViewFragment

import one.premier.base.manager.snackbar.SnackbarAction
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.SelectDownloadTrackDialogFragment
import one.premier.handheld.presentationlayer.components.RequestOtpChildComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeComponent
import one.premier.handheld.presentationlayer.components.SettingsPinReuseComponent
import one.premier.uikit.presentationlayer.widgets.popups.Popup
import one.premier.video.presentationlayer.adapters.holders.SeriesLoadStateViewHolder

import ru.ralveto.sdk.presentationlayer.SelectAccountBottomSheet
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.VodStateBus

/**
 * Click listener shared by many views; [id] selects the action performed on [target].
 */
class ClickDispatcher3(
    val target: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val id = this.id
        val target = this.target
        // Ids 0 to 28 have their own branches. Any other value, negatives included, falls to the
        // else branch, which passes target as yads.r61 and the clicked view to yads.r61.a.
        when (id) {
            0 -> {
                val playerControlView = target as PlayerControlView
                // Passes the negation of w0, so each click hands updateIsFullscreen the opposite
                // of the current flag.
                playerControlView.updateIsFullscreen(!playerControlView.w0)
            }
            1 -> {
                // The target is a d_2 and the control view comes from its m field; t0 may be null,
                // so it is checked before use.
                val playerControlView = (target as androidx.media3.ui.d_2).m
                val player: Player? = playerControlView.t0
                // With no player, or with command 29 unavailable, the click does nothing and u is
                // not dismissed.
                if (player != null && player.isCommandAvailable(29)) {
                    // Starts from the player's current parameters so only track type 1 changes:
                    // its overrides are cleared and the type is re-enabled, while every other
                    // setting is kept.
                    val trackSelectionParameters: TrackSelectionParameters = playerControlView.t0.trackSelectionParameters
                    Util.castNonNull(playerControlView.t0)
                        .setTrackSelectionParameters(trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build())
                    // Index 1 of p.l gets the localized exo_track_selection_auto string after the
                    // player update and before u is dismissed.
                    playerControlView.p.l[1] = playerControlView.resources.getString(R.string.exo_track_selection_auto)
                    playerControlView.u.dismiss()
                }
            }
            2 -> {
                val settingViewHolder = target as androidx.media3.ui.g_2
                val playerControlView = settingViewHolder.o
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not
                // bound, which lands in the final branch and only dismisses u.
                val bindingAdapterPosition = settingViewHolder.bindingAdapterPosition
                val anchorView = playerControlView.J
                // Rows 0 and 1 call d with q or s and the anchor J. checkNotNull throws
                // NullPointerException if J is null, but only on these two rows.
                if (bindingAdapterPosition == 0) {
                    playerControlView.d(playerControlView.q, Preconditions.checkNotNull(anchorView))
                } else if (bindingAdapterPosition == 1) {
                    playerControlView.d(playerControlView.s, Preconditions.checkNotNull(anchorView))
                } else {
                    playerControlView.u.dismiss()
                }
            }
            3 -> {
                val playerControlView = (target as androidx.media3.ui.j_2).m
                val player: Player? = playerControlView.t0
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters: TrackSelectionParameters = playerControlView.t0.trackSelectionParameters
                    // Besides clearing type-3 overrides, this resets the preferred text language
                    // to null and role flags to 0, which case 22 leaves untouched.
                    playerControlView.t0.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(3)
                        .setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null)
                        .setPreferredTextRoleFlags(0).build())
                    playerControlView.u.dismiss()
                }
            }
            4 -> {
                val layoutManager = target as androidx.media3.ui.l_2
                // g() runs for every click. r or s is started only when the clicked view is
                // exo_overflow_show or exo_overflow_hide, and any other view id gets just the g()
                // call.
                layoutManager.g()
                if (view.id == R.id.exo_overflow_show) {
                    layoutManager.r.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    layoutManager.s.start()
                }
            }
            5 -> {
                val profileAvatarViewHolder = target as ProfileAvatarViewHolder
                // absoluteAdapterPosition can be -1 when the holder is not bound, and it is passed
                // to onAvatarClick unchecked.
                profileAvatarViewHolder.onAvatarClick.invoke(profileAvatarViewHolder.absoluteAdapterPosition)
            }
            6 -> {
                (target as PromocodeActivationFragment).appNavigator.moveBack()
            }
            7 -> {
                val recordedBroadcastsView = target as RecordedBroadcastsView
                // Visibility is set first, then VodListClosed is posted on the bus, and then
                // listener j, when set, receives false; a null j skips only that last step.
                recordedBroadcastsView.visibility = 8
                VodStateBus.postVodState(VodState.VodListClosed)
                val visibilityChangeListener: VisibilityChangeListener? = recordedBroadcastsView.j
                if (visibilityChangeListener != null) {
                    visibilityChangeListener.onChanged(false)
                }
            }
            8 -> (target as RecoveryPinWarningFragment).btnClick()
            9 -> (target as RequestOtpChildComponent).listener.onDismissDialog()
            10 -> {
                val requestPinCodeComponent = target as RequestPinCodeComponent
                // The analytics event is sent before the restore callback, so it has already gone
                // out even if that callback throws.
                ProfilePincodeCheckForgetClick().send()
                requestPinCodeComponent.listener.onRestorePinCodeClick()
            }
            // Cases 11, 13, 19 and 25 delegate to a static helper on the target's class, passing
            // the target and the clicked view.
            11 -> SelectAccountBottomSheet.s(target as SelectAccountBottomSheet, view)
            12 -> {
                (target as SelectDownloadTrackDialogFragment).viewModel.onDownloadButtonClick()
            }
            13 -> SelectView.a(target as SelectView, view)
            14 -> (target as SeriesLoadStateViewHolder).listener.onRetryClicked()
            15 -> {
                (target as SettingsPinReuseComponent).controller.activateRestrictionForAll()
            }
            16 -> {
                val sheetDialog = target as com.google.android.material.sidesheet.a_2
                // Nothing happens unless g is true and the dialog is showing.
                if (sheetDialog.g && sheetDialog.isShowing) {
                    // i records that h has been filled. The first qualifying click reads
                    // windowCloseOnTouchOutside from the dialog's theme, defaulting to true when
                    // absent, and later clicks reuse h. The TypedArray is recycled right after
                    // reading, as the platform requires.
                    if (!sheetDialog.i) {
                        val attributes: TypedArray = sheetDialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        sheetDialog.h = attributes.getBoolean(0, true)
                        attributes.recycle()
                        sheetDialog.i = true
                    }
                    if (sheetDialog.h) {
                        sheetDialog.cancel()
                    }
                }
            }
            17 -> {
                val simpleMessageDialog = target as SimpleMessageDialog
                // result is set before dismissAllowingStateLoss, which, unlike dismiss, does not
                // throw once the fragment's state is saved.
                simpleMessageDialog.result = SimpleMessageDialog.Result.Success
                simpleMessageDialog.dismissAllowingStateLoss()
            }
            18 -> {
                (target as SnackbarAction).onActionClick.invoke()
            }
            19 -> StyledPlayerControlView.b(target as StyledPlayerControlView, view)
            20 -> {
                // Same steps as case 1 for the exoplayer2 control view: type-1 overrides are
                // reset, the auto label goes to index 1 of settingsAdapter.l, and settingsWindow
                // closes, only when a player exists and command 29 is available.
                val styledPlayerControlView = (target as com.google.android.exoplayer2.ui.e_2).m
                if (styledPlayerControlView.player != null && styledPlayerControlView.player.isCommandAvailable(29)) {
                    val trackSelectionParameters: com.google.android.exoplayer2.trackselection.TrackSelectionParameters =
                        styledPlayerControlView.player.trackSelectionParameters
                    com.google.android.exoplayer2.util.Util.castNonNull(styledPlayerControlView.player)
                        .setTrackSelectionParameters(trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build())
                    styledPlayerControlView.settingsAdapter.l[1] = styledPlayerControlView.resources
                        .getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto)
                    styledPlayerControlView.settingsWindow.dismiss()
                }
            }
            21 -> {
                val settingViewHolder = target as com.google.android.exoplayer2.ui.h_2
                // Forwards adapterPosition, which may be -1 when unbound, to onSettingViewClicked
                // without checking it.
                settingViewHolder.o.onSettingViewClicked(settingViewHolder.adapterPosition)
            }
            22 -> {
                val styledPlayerControlView = (target as com.google.android.exoplayer2.ui.k_2).m
                if (styledPlayerControlView.player != null && styledPlayerControlView.player.isCommandAvailable(29)) {
                    val trackSelectionParameters: com.google.android.exoplayer2.trackselection.TrackSelectionParameters =
                        styledPlayerControlView.player.trackSelectionParameters
                    // Clears type-3 overrides and sets ignored text selection flags to -3 but,
                    // unlike case 3, keeps the preferred text language and role flags.
                    styledPlayerControlView.player.setTrackSelectionParameters(trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build())
                    styledPlayerControlView.settingsWindow.dismiss()
                }
            }
            23 -> {
                val layoutManager = target as com.google.android.exoplayer2.ui.m
                layoutManager.g()
                if (view.id == com.google.android.exoplayer2.ui.R.id.exo_overflow_show) {
                    layoutManager.q.start()
                } else if (view.id == com.google.android.exoplayer2.ui.R.id.exo_overflow_hide) {
                    layoutManager.r.start()
                }
            }
            24 -> {
                val successRegistrationDialog = target as SuccessRegistrationDialog
                // closedByBack is set to true before the registration event is sent and the dialog
                // dismissed.
                successRegistrationDialog.closedByBack = true
                RegButtonClickRegistrationSuccessEvent().send()
                successRegistrationDialog.dismiss()
            }
            25 -> SwitchView.a(target as SwitchView, view)
            26 -> {
                (target as TabletMoreInfoPopupDialogWrapper).onClickRateBtn.invoke()
            }
            27 -> {
                val universalGalleryFragmentCompose = target as UniversalGalleryFragmentCompose
                // Notifications are toggled first; popup, when present, is dismissed afterwards,
                // and a null popup skips only that step.
                universalGalleryFragmentCompose.toggleNotifications()
                val popup: Popup? = universalGalleryFragmentCompose.popup
                if (popup != null) {
                    popup.dismiss()
                }
            }
            28 -> {
                val navigator: AbstractNavigator? = (target as WebViewFragment).navigator
                if (navigator != null) {
                    navigator.back()
                }
            }
            else -> yads.r61.a(target as yads.r61, view)
        }
    }
}
