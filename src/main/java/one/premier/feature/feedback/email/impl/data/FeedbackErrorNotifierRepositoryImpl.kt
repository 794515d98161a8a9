/*
 * Shows a long toast saying no mail client is installed. The interactor calls it whenever building
 * or opening the draft throws, whatever the actual exception was.
 */
package one.premier.feature.feedback.email.impl.data

import android.widget.Toast
import one.premier.base.manager.toast.ToastManager
import one.premier.feature.feedback.email.impl.R
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackErrorNotifierRepository

internal class FeedbackErrorNotifierRepositoryImpl(
    private val toastManager: ToastManager
) : FeedbackErrorNotifierRepository {

    override fun showMailClientNotInstalled() {
        toastManager.show(
            messageResId = R.string.mail_client_not_installed,
            duration = Toast.LENGTH_LONG
        )
    }

}
