/*
 * Turns a notification subscription state into UI feedback. A failure either resets the
 * notification view model or shows a toast with a handled error message. A success may show a
 * one-time message and then binds the notification buttons.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.widget.Toast
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.ContentNotificationViewModel
import gpm.tnt_premier.objects.exceptions.EmailNotExistException

suspend fun ContentDetailsFragment.NotificationStateHandler(state: States<*>) {
    if (state is Fail<*>) {
        if (state.error is EmailNotExistException) {
            // This error produces no toast.
            contentNotificationViewModel.reset()
        } else {
            val message = errorHandler.handleWithMessage(
                state.error,
                "ContentDetailsFragment"
            )
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    } else if (state is Success<*>) {
        // The cast throws ClassCastException if a Success carries any other result type.
        val result = state.result as ContentNotificationViewModel.SuccessData
        if (result.toggled) {
            // Clearing the flag before showing the message means it appears once, even if the same
            // result object is delivered again.
            result.toggled = false
            showNotificationMessage(result.subscribed)
        }
        // Buttons are bound on every Success, whether or not the message was shown.
        holder?.bindNotificationButtons(result.subscribed)
    }
}
