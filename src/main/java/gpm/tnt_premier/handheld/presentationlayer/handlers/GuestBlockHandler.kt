/*
 * Connects a guest block tap to the subscription purchase flow and turns the view model's
 * navigation targets into dialogs, a browser link, the payment screen or a refresh. `init`
 * supplies the refresh callback and registers the payment result launcher. `initialize` subscribes
 * to navigation events and to the profile-change result. The last item passed to `payForItem` is
 * kept, so a profile switch or the subscription dialog can retry the payment with it. A successful
 * payment result refreshes, shows a toast, reports the status and updates the profile config.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.misc.BrowserSpan
import gpm.tnt_premier.handheld.presentationlayer.models.SubscriptionViewModel
import gpm.tnt_premier.objects.feed.GuestBlockItem
import gpm.tnt_premier.presentationlayer.dialogs.MessageBottomDialogFragment
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.smsAuthorization.SuccessWithSubscribeDialogFragment
import one.premier.features.handheld.domain.entity.safe
import one.premier.handheld.presentationlayer.activities.payment.SelectPaymentActivity
import one.premier.logger.Logger
import one.premier.uikit.registerForResult

class GuestBlockHandler(val fragment: Fragment) : SuccessWithSubscribeDialogFragment.IListener {

    /**
     * Obtained through the fragment's `viewModels` delegate, so it is resolved on first use and
     * scoped to that fragment.
     */
    private val viewModel: SubscriptionViewModel by fragment.viewModels()
    /**
     * Read lazily because fragment resources need an attached fragment; it is passed to
     * `onClickPay` on every payment attempt.
     */
    private val billingEnabled by lazy {
        fragment.resources.getBoolean(R.bool.gms_billing_enabled)
    }
    private val errorHandler by lazy {
        ErrorHandlerImpl(AppResourceManager(fragment.requireContext()))
    }
    /**
     * A no-op until `init` replaces it, so refreshes triggered before `init` do nothing.
     */
    private var refreshCallback = {}
    /**
     * Stays null until `init` runs; a `GMSPayment` target arriving earlier launches nothing
     * because of the safe call below.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the last item passed to `payForItem` and is reused for retries after a profile change
     * or the subscription dialog.
     */
    private var guestBlockItem: GuestBlockItem? = null

    fun init(refresh: () -> Unit) {
        this.refreshCallback = refresh

        // The callback receives a boolean; only `true` is handled, and `false` leaves the screen
        // as it is.
        resultLauncher = fragment.registerForResult { result ->
            if (result) {
                safe { refreshCallback() }

                // Uses the view model's success text and falls back to the generic success string
                // when that text is null.
                Toast.makeText(
                    fragment.activity,
                    getSubscriptionViewModel().successText()
                        ?: fragment.getString(R.string.payment_subscription_success),
                    Toast.LENGTH_SHORT
                ).show()

                getSubscriptionViewModel().reportChangePaymentSubscriptionStatus()

                getSubscriptionViewModel().updateProfileConfig(true)
            }
        }
    }

    fun initialize(lifecycleOwner: LifecycleOwner) {
        // Every navigation event emitted for this `lifecycleOwner` is dispatched through
        // `handleNavigation`.
        getSubscriptionViewModel().navigation().observe(lifecycleOwner) { handleNavigation(it) }

        // Retry the payment once the user has switched to another profile
        fragment.childFragmentManager.setFragmentResultListener(
            "change_profile_result",
            lifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("is_profile_change")) payForItem(guestBlockItem)
        }
    }

    fun onGuestBlockClicked(guestBlockItem: GuestBlockItem?) = payForItem(guestBlockItem)

    override fun onSubscriptionCompleted(
        dialog: SuccessWithSubscribeDialogFragment,
        isSubscriptionSuccess: Boolean
    ) {
        // Acts only once a payment has been attempted. If the dialog reports the user subscribed,
        // it just refreshes; otherwise it retries the payment with the same stored item.
        guestBlockItem?.let {
            if (dialog.userSubscribed) userSubscribed()
            else payForItem(it)
        }
    }

    private fun payForItem(item: GuestBlockItem?) {
        // Stored before calling the view model, so any later retry works on the same item.
        guestBlockItem = item
        getSubscriptionViewModel().onClickPay(billingEnabled, item)
    }

    private fun handleNavigation(navigationTarget: SubscriptionViewModel.NavigationTarget) {
        when (navigationTarget) {
            is SubscriptionViewModel.NavigationTarget.NotMainProfile -> {
                ContentUnavailableDialog.newInstance(
                    fragment.getString(R.string.payment_subscription_change_profile)
                ).showSingleDialog(fragment.childFragmentManager, "ContentUnavailableDialog")
            }

            is SubscriptionViewModel.NavigationTarget.ErrorDialog -> {
                // Status is reported on the error path as well, just as it is after a successful
                // payment result.
                getSubscriptionViewModel().reportChangePaymentSubscriptionStatus()
                MessageBottomDialogFragment.newInstance(
                    title = fragment.getString(R.string.error),
                    message = errorHandler.handleWithMessage(navigationTarget.error, TAG),
                    txtOk = fragment.getString(R.string.ok),
                )
                    .show(fragment.parentFragmentManager, ERROR)
            }

            SubscriptionViewModel.NavigationTarget.AlternativePayment -> {
                val link = fragment.resources.getString(R.string.alternative_billing_link)
                // Opens the alternative billing link through the span's click handling on the
                // fragment's view; `requireView` throws if the view does not exist.
                BrowserSpan(
                    link,
                    color = ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.color_primary
                    )
                ).onClick(fragment.requireView())
            }

            is SubscriptionViewModel.NavigationTarget.GMSPayment -> {
                // The product id comes from the view model, and the activity's result arrives in
                // the callback registered in `init`.
                val intent = SelectPaymentActivity.intent(
                    fragment.requireContext(),
                    getSubscriptionViewModel().productId(),
                    contentId = "",
                    contentName = "",
                    contentType = "",
                )
                resultLauncher?.launch(intent)
            }

            is SubscriptionViewModel.NavigationTarget.NeedAuthorization -> {
                SmsAuthDialogFragment.newInstance()
                    .show(fragment.childFragmentManager, "SmsAuthDialogFragment")
            }

            is SubscriptionViewModel.NavigationTarget.HasSubscription -> userSubscribed()

            // Logged with no throwable attached, then surfaced to the user as a generic error
            // toast.
            SubscriptionViewModel.NavigationTarget.PaymentError -> {
                Logger.unknownError(TAG, null)
                Toast.makeText(
                    fragment.activity,
                    fragment.resources.getString(R.string.error_unknown),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun getSubscriptionViewModel(): SubscriptionViewModel = viewModel

    /**
     * An existing subscription only triggers a refresh, with no toast, status report or config
     * update as on the payment result path.
     */
    private fun userSubscribed() =
        safe { refreshCallback() }

    companion object {
        /**
         * Public tag under which the error dialog is shown in the parent fragment manager.
         */
        const val ERROR = "error"
        private const val TAG = "GuestBlockHandler"
    }
}
