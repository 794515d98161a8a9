/*
 * Receives the outcome of the payment screen launched from PaymentLauncherActivity and the result
 * of a profile-switch fragment. An activity result is handed back to the activity's caller,
 * optionally followed by a redirect into MainActivity, and then the activity finishes. A fragment
 * result becomes a SwitchProfileCompleted action on the activity's view model.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherViewModel
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction

class PaymentResultHandler(val activity: PaymentLauncherActivity) :
    ActivityResultCallback<ActivityResult>,
    FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        // A pending deep link is only followed after a successful payment opened by a deep link
        val redirectIntent = result.takeIf {
            // Stored redirect params are read and removed only when the result is RESULT_OK and
            // the activity came from a deep link. A cancelled payment therefore leaves them in
            // place, and missing params leave redirectIntent null.
            it.resultCode == Activity.RESULT_OK && activity.isOpenedByDeeplink as Boolean
        }?.let {
            (activity.deepLinkManager as DeepLinkManager).getAndRemoveRedirectDeepLinkParams()?.let { params ->
                MainActivity.newRootIntent(activity, params)
            }
        }

        // The result is set before finish, so the caller receives it even when a redirect activity
        // is also started.
        activity.setResult(result.resultCode, result.data)

        if (redirectIntent != null) {
            activity.startActivity(redirectIntent)
        }

        activity.finish()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so an absent flag is reported as no
        // profile change.
        val isProfileChange = result.getBoolean("is_profile_change")
        (activity.viewModel as PaymentLauncherViewModel)
            .dispatch(PaymentLauncherAction.SwitchProfileCompleted(isProfileChange))
    }
}
