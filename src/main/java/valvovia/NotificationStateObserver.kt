/*
 * Builds a suspending collector that maps each States value to an optional string resource, then
 * shows it as a snackbar on the given view and resets the notification view model. Only Success
 * and Fail can choose a message; every other state is ignored.
 */
package valvovia

import android.view.View
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.objects.exceptions.EmailNotExistException
import gpm.tnt_premier.uikit.R
import one.premier.handheld.util.notificationSnackBar

/**
 * Handles the notification subscription state: shows a snackbar for toggles and errors,
 * rebinds the button otherwise and asks for permission when no e-mail exists.
 */
public fun notificationStateObserver(
    fragment: UniversalGalleryFragmentCompose,
    view: View,
): suspend (States<ContentNotificationViewModel.SuccessData>) -> Unit = { state ->
    val messageRes: Int? = when (state) {
        is Success -> {
            val result = state.result
            if (result.toggled) {
                if (result.subscribed) {
                    R.string.notifications_subscribed
                } else {
                    R.string.notifications_unsubscribed
                }
            } else {
                // An untoggled success only refreshes the button; no message is shown and the view
                // model is not reset.
                fragment.bindNotificationButton(result.subscribed)
                null
            }
        }
        is Fail -> {
            if (state.error !is EmailNotExistException) {
                R.string.unknown_error_try_again
            } else {
                // A missing e-mail asks for permission instead of showing an error, and resets
                // here because returning null skips the shared reset below.
                fragment.requestNotificationsPermission()
                fragment.notificationViewModel.reset()
                null
            }
        }
        else -> null
    }
    if (messageRes != null) {
        view.notificationSnackBar(messageRes).show()
        fragment.notificationViewModel.reset()
    }
}
