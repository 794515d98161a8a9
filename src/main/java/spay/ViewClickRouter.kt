/*
 * One click listener serves many screens: the integer kind fixed at construction picks the branch,
 * and the two untyped values are cast to whatever that branch expects. Branches forward to static
 * handlers, adapter listeners, PIN dialog controllers, analytics events or navigation. The kind
 * and the value types are not checked when the listener is built, so a wrong pairing fails only at
 * click time with ClassCastException. Any kind outside 0 to 28 takes the vendor-account branch.
 */
package spay

import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import gpm.premier.component.presentationlayer.navigation.AppNavigator
import gpm.tnt_premier.databinding.DialogChildNewPinConfirmBinding
import gpm.tnt_premier.databinding.DialogChildNewPinCreateBinding
import gpm.tnt_premier.databinding.DialogChildPinRequestBinding
import gpm.tnt_premier.databinding.DialogPinConfirmNewBinding
import gpm.tnt_premier.databinding.DialogPinEnterCodeBinding
import gpm.tnt_premier.databinding.DialogPinEnterCodeChildrenBinding
import gpm.tnt_premier.databinding.DialogPinNewRestoreBinding
import gpm.tnt_premier.databinding.DialogPinNewRestoreNewBinding
import gpm.tnt_premier.databinding.DialogPinSetNewBinding
import gpm.tnt_premier.databinding.DialogPinWarningWithPinBinding
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check.ProfilePincodeCreateButtonClick
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeasonHolder
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.SeriesHolder
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickChangeProfileEvent
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickEnterCodeFromSmsEvent
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickPinCodeChangingEvent
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.components.CreateNewChildPinComponent
import one.premier.handheld.presentationlayer.components.CreatePinCodeNewComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponentNew
import one.premier.handheld.presentationlayer.components.RequestOtpChildComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeChildComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeComponent
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.adapters.holders.CollectionViewHolder
import ru.ralveto.sdk.datalayer.AnchorAccountsAdapter
import ru.ralveto.sdk.datalayer.VendorAccountsAdapter
import ru.ralveto.sdk.lite.presentationlayer.GidCaptchaActivity
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.presentationlayer.SelectAnchorAppBottomSheet

// Dispatches a click to the handler selected by kind, with the two stored values.
class ViewClickRouter(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    /**
     * The clicked view may be null; most branches hand it on unchanged, while branch 5 asserts it
     * with !! and throws NullPointerException if it is null.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                AnimatedClickHandler.handleClick(
                    target as ConstraintLayout, argument as Animation, v
                )
            }

            // Target and toggle state are forwarded together with the clicked view.
            1 -> CardListAdapterDelegate.bindCardItem(
                target as CardListAdapterDelegate, argument as ToggleState, v
            )

            2 -> {
                SelectClickHandler.handleClick(
                    target as SelectClickHandler, argument as SelectState, v
                )
            }

            3 -> {
                ActionClickHandler.handleClick(
                    target as ActionClickHandler, argument, v
                )
            }

            4 -> {
                AnchorAccountsAdapter.AnchorAccountViewHolder.onButtonClick(
                    target as AnchorAccountsAdapter.OnItemClickListener?, argument as GidUser, v
                )
            }

            5 -> {
                val holder = target as CardViewHolder
                // The listener gets the card group plus its own current item, read at click time
                // rather than when the listener was created.
                holder.listener.onNotificationsMenuClicked(
                    argument as ResultsItemCardgroup, v!!, holder.listener
                        .item()
                )
            }

            6 -> {
                val holder = target as CollectionViewHolder
                // listPosition is read when the click happens, so it reflects the holder's
                // position at that moment.
                holder.listener.onClicked(
                    argument as ResultsItemCardgroup, holder
                        .listPosition
                )
            }

            7 -> {
                // The share event is sent before the dialog opens; it carries the film id, which
                // may be null, and the type name, which becomes an empty string when the film or
                // its type is missing.
                val component = target as ContentCardComponent
                val shareUrl = argument as String?
                ContentEvent(
                    EventAction.ELEMENT_CLICK,
                    EventLabel.SHARE,
                    VideoEventContext.NONE,
                    null,
                    component.contentViewModel.filmEntity?.film?.id,
                    null, null, null,
                    component.contentViewModel.filmEntity?.film?.type?.name ?: "",
                    null, false, null
                ).send()
                component.showShareDialog(shareUrl)
            }

            8 -> {
                val binding = target as DialogChildNewPinCreateBinding
                val component = argument as CreateNewChildPinComponent
                // The PIN counts only when the field is filled to the view's itemCount, for
                // example 4 of 4 digits; a null or shorter entry makes the click do nothing.
                if (binding.enterPinView.text != null
                    && binding.enterPinView.text!!.length == binding.enterPinView.itemCount
                ) {
                    // The controller stores the PIN before the listener is told, so the next step
                    // can rely on it.
                    component.controller.setPin(binding.enterPinView.text.toString())
                    component.listener.onSetPinClick()
                }
            }

            9 -> {
                val component = target as CreateNewChildPinComponent
                val binding = argument as DialogChildNewPinConfirmBinding
                // The analytics event goes out first; no length check guards the confirm step, so
                // whatever text is in the field is passed on.
                ProfileButtonClickPinCodeChangingEvent(false).send()
                component.controller.confirmPin(binding.enterPinView.text.toString())
            }

            10 -> {
                val binding = target as DialogPinSetNewBinding
                val component = argument as CreatePinCodeNewComponent
                // The same full-length check as kind 8 applies, but here the listener also
                // receives the PIN string.
                if (binding.enterPinView.text != null
                    && binding.enterPinView.text!!.length == binding.enterPinView.itemCount
                ) {
                    component.controller.setPin(binding.enterPinView.text.toString())
                    component.listener.onSetPinClick(binding.enterPinView.text.toString())
                }
            }

            11 -> {
                val component = target as CreatePinCodeNewComponent?
                val binding = argument as DialogPinConfirmNewBinding
                // A null component passes the nullable cast but throws NullPointerException at the
                // !! when clicked.
                component!!.controller.confirmPin(binding.confirmPinView.text.toString())
            }

            12 -> {
                // Expression, binding context and view are passed through as given.
                DivActionBinder.a(
                    target as Expression<*>, argument as BindingContext, v
                )
            }

            13 -> {
                // The activity and the string are forwarded with the view.
                GidCaptchaActivity.onTextClick(
                    target as GidCaptchaActivity, argument as String, v
                )
            }

            14 -> {
                // The activity and its button are forwarded with the view.
                GidCaptchaActivity.onButtonClick(
                    target as GidCaptchaActivity, argument as MaterialButton, v
                )
            }

            15 -> {
                val component = target as NewPinCodeComponent
                val binding = argument as DialogPinNewRestoreBinding
                // The create-button event is sent, then the new PIN is stored and the listener is
                // told; this path accepts any text length.
                ProfilePincodeCreateButtonClick().send()
                component.controller.setPin(binding.newPinView.text.toString())
                component.listener.newPinConfirmed()
            }

            16 -> {
                val component = target as NewPinCodeComponentNew
                val binding = argument as DialogPinNewRestoreNewBinding
                // Same as kind 15 but without the analytics event.
                component.controller.setPin(binding.newPinView.text.toString())
                component.listener.newPinConfirmed()
            }

            17 -> {
                val view = target as ProcessingLargeView
                val action = argument as ErrorAction
                // When the view has no callback the click is ignored; otherwise the callback
                // receives the action bound to this button.
                view.callback?.invoke(action)
            }

            18 -> {
                val dialogInfo = target as PromocodeActivationDialog.DialogInfo
                val dialog = argument as PromocodeActivationDialog
                // The custom tab opens only when a redirect URL exists; the router comes from the
                // dialog's lazy value, cast on demand.
                dialogInfo.redirectUrl?.let {
                    val customTabsRouter =
                        dialog.defaultLazy.value as CustomTabsRouter
                    customTabsRouter.openCustomTab(dialog.requireContext(), it)
                }
                // The success result with the dialog's type is recorded whether or not a tab was
                // opened, and it is set before dismissal begins.
                dialog.pendingResult =
                    PromocodeActivationDialog.Result.Success(dialogInfo.type)
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its instance state.
                dialog.dismissAllowingStateLoss()
            }

            19 -> {
                val binding = target as DialogPinEnterCodeChildrenBinding
                val component = argument as RequestOtpChildComponent
                ProfileButtonClickEnterCodeFromSmsEvent(true).send()
                // The old SMS code is cleared before a new OTP is requested, so a stale code is
                // not left in the field.
                binding.smsCodeInput.setText(null as CharSequence?)
                component.controller.requestOtp()
            }

            20 -> {
                val binding = target as DialogPinEnterCodeBinding
                val component = argument as RequestOtpComponent
                binding.smsCodeInput.setText(null as CharSequence?)
                // Same resend flow as kind 19 but without the analytics event.
                component.controller.requestOtp()
            }

            21 -> {
                val component = target as RequestPinCodeChildComponent
                val binding = argument as DialogChildPinRequestBinding
                // The change-profile event is sent before the entered PIN goes to the controller
                // for confirmation.
                ProfileButtonClickChangeProfileEvent(false).send()
                component.controller.onConfirmPinClick(
                    binding.setPinView.text.toString()
                )
            }

            22 -> {
                val component = target as RequestPinCodeComponent?
                val binding = argument as DialogPinWarningWithPinBinding
                // As in kind 11, a null component survives the cast and then throws at the !!.
                component!!.controller.onConfirmPinClick(binding.setPinView.text.toString())
            }

            23 -> {
                val holder = target as SeasonHolder
                val item = argument as SeasonsItem
                // The listener is optional; with none set, the season click is dropped.
                holder.listener?.onItemClicked(item)
            }

            24 -> {
                // Both the listener and the string may be null; they are forwarded with the view.
                SelectAnchorAppBottomSheet.SelectAnchorAppAdapter.AnchorAppHolder.onAppClick(
                    target as SelectAnchorAppBottomSheet.OnAnchorAppSelectListener?, argument as String?, v
                )
            }

            25 -> {
                val holder = target as SeriesHolder
                val videoEntity = argument as VideoEntity
                // bindingAdapterPosition is read at click time; RecyclerView reports NO_POSITION
                // (-1) if the holder is no longer bound.
                holder.listener.onVideoClicked(videoEntity, holder.bindingAdapterPosition)
            }

            26 -> {
                // The wrapped listener receives the same clicked view, so it sees the snackbar's
                // own action button.
                val snackbar = target as Snackbar
                val listener = argument as View.OnClickListener
                // run the action, then dismiss the snackbar
                listener.onClick(v)
                snackbar.dispatchDismiss(1)
            }

            27 -> {
                val listener = target as TopIconButtonBinder
                val function0 = argument as () -> Any?
                // ignore clicks that come sooner than the binder's delay
                val currentTimeMillis = SystemClock.elapsedRealtime()
                // Example: with delayMillis 500 and the last accepted click at 1000 ms, a click at
                // 1300 ms is dropped, while one at 1500 ms passes. elapsedRealtime is monotonic,
                // so changes to the wall clock do not affect the gate.
                if (currentTimeMillis - listener.stateTimestamp >= listener.delayMillis) {
                    // The timestamp is set before the function runs, so a click that arrives while
                    // the function is running is already measured from this click.
                    listener.stateTimestamp = SystemClock.elapsedRealtime()
                    function0.invoke()
                }
            }

            28 -> {
                val fragment = target as UniversalGalleryFragmentCompose
                val filmInitData = argument as FilmInitData
                val appNavigator: AppNavigator = fragment.appNavigator
                // Navigation happens first, then the popup is dismissed if one is showing; a null
                // popup is skipped.
                appNavigator.openContentScreen(filmInitData)
                fragment.popup?.dismiss()
            }

            else -> {
                // Fallback for every kind not listed, including unexpected values; the listener
                // may be null, but the argument must be a non-null String or the cast throws.
                VendorAccountsAdapter.VendorAccountViewHolder.onButtonClick(
                    target as VendorAccountsAdapter.OnItemClickListener?, argument as String, v
                )
            }
        }
    }
}
