/*
 * Handles results that come back to the content details screen. One path takes the rating screen's
 * activity result, and the other takes fragment results, which are handled according to type. For
 * an activity result, the rating controller is always told that the screen closed; only an OK
 * result also records the rating in both controllers and may show a snackbar. For fragment
 * results, type 0 either reloads content after a profile change or navigates back, and any other
 * type opens the rating screen or an auth dialog when the bundle asks for it.
 */
package valvovia

import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment

import one.premier.features.userreactions.R
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import one.premier.handheld.util.notificationSnackBar
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType

class ContentDetailsResultListener(
    private val fragment: ContentDetailsFragment,
    private val type: Int,
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.userReactionsViewModel.userRateController.dispatch(UserRateAction.UserRateScreenClosed)
        // -1 is Activity.RESULT_OK; any other code stops after the close action has been
        // dispatched.
        if (result.resultCode == -1) {
            val rated = UserRateAction.SuccessfulUserRated(UserRateActivityCompose.getUserRateFromResult(result))
            fragment.userReactionsViewModel.userRateController.dispatch(rated)
            fragment.userReactionsViewModel.userReactionsController.dispatch(UserReactionsAction.SuccessfulUserRated)
            // A null flow type leaves messageRes null, so no snackbar is shown.
            val messageRes = when (UserRateActivityCompose.getUpdateUserRateFlowTypeFromResult(result)) {
                null -> null
                UpdateUserRateFlowType.DELETE -> R.string.user_reactions_rate_deleted_snakbar_text
                UpdateUserRateFlowType.UPDATE -> R.string.user_reactions_rate_updated_snakbar_text
                UpdateUserRateFlowType.SET -> R.string.user_reactions_rate_set_success_snakbar_text
            }
            if (messageRes != null) {
                val view = fragment.view
                // The fragment's view can be null, for example once its view is destroyed, and in
                // that case the snackbar is skipped.
                if (view != null) {
                    view.notificationSnackBar(messageRes).show()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                // getBoolean returns false when the key is missing, so a bundle without the flag
                // also leads to moveBack.
                if (bundle.getBoolean("is_profile_change")) {
                    fragment.contentViewModel.postState()
                    fragment.contentViewModel.contentCardController.retry()
                } else {
                    fragment.appNavigator.moveBack()
                }
            }
            else -> {
                if (bundle.getBoolean("IS_SHOW_USER_RATE_SCREEN")) {
                    fragment.showUserRateScreen()
                }
                val flowName = bundle.getString("ssoFlowName")
                // valueOf throws IllegalArgumentException if the string does not match an
                // SsoFlowName constant.
                val ssoFlowName = if (flowName != null) SsoFlowName.valueOf(flowName) else null
                val authTag = bundle.getString("SHOW_AUTH_TAG")
                // The auth dialog opens only when a tag is present, and ssoFlowName may still be
                // null at that point.
                if (authTag != null) {
                    fragment.launchAuthDialog(authTag, ssoFlowName)
                }
            }
        }
    }
}
