/*
 * Turns activity and fragment results for the player fragment into UI actions dispatched to its
 * view model. One class serves several registrations, with kind choosing the branch. For activity
 * results, kind 1 reports a profile change and any other kind reports a subscription payment. For
 * fragment results, kind 0 maps a pin code dialog result, kind 2 a pin creation result, and any
 * other kind a profile change flag.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import one.premier.features.player.actions.RequestPinResult
import one.premier.features.player.actions.UI
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment

// kind selects which activity or fragment result this instance handles
internal class PlayerResultListener(
    private val fragment: RenritecPlayerFragment,
    private val kind: Int,
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // The second argument marks this as coming from an activity result.
            1 -> fragment.viewModel.dispatch(
                UI.ChangeProfile.ChangeProfileCompleted(result.resultCode == Activity.RESULT_OK, true),
            )
            else -> {
                // Cleared before dispatching, whatever the result code, so the fragment no longer
                // treats a payment as pending.
                fragment.paymentInProgress = false
                val success = result.resultCode == Activity.RESULT_OK
                val resultCodeTwo = result.resultCode == 2
                // The reason only matters when it equals DISABLE_ADS; a missing data intent or
                // extra compares as false.
                val reason = result.data?.getSerializableExtra("ARG_SUBSCRIPTION_REASON")
                fragment.viewModel.dispatch(
                    UI.SubscriptionCompleted(success, reason == SubscriptionReason.DISABLE_ADS, resultCodeTwo),
                )
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // Success and Reject map directly; a missing value or one of another type falls to
                // CANCELED.
                val pinResult = when (bundle.get(requestKey) as? RequestPinCodeDialog.Result) {
                    RequestPinCodeDialog.Result.Success -> RequestPinResult.SUCCESS
                    RequestPinCodeDialog.Result.Reject -> RequestPinResult.REJECTED
                    else -> RequestPinResult.CANCELED
                }
                fragment.viewModel.dispatch(UI.RequestPinCodeCompleted(pinResult))
            }
            2 -> {
                if ((bundle.get(requestKey) as? PinContentCreationDialogFragment.Result) ==
                    PinContentCreationDialogFragment.Result.Success
                ) {
                    fragment.viewModel.dispatch(UI.RequestPinCodeCompleted(RequestPinResult.SUCCESS))
                } else {
                    fragment.viewModel.dispatch(UI.RequestPinCodeCompleted(RequestPinResult.CANCELED))
                }
            }
            else -> {
                // A missing flag reads as false; the false second argument marks this as a
                // fragment result rather than an activity result.
                val isProfileChange = bundle.getBoolean("is_profile_change")
                fragment.viewModel.dispatch(UI.ChangeProfile.ChangeProfileCompleted(isProfileChange, false))
            }
        }
    }
}
