/*
 * Controls the account removal screen. The positive button asks the controller to remove the
 * account. The negative button, and the processing view's error callback, both clear the stored
 * credentials. handle switches between the content and the processing view by state: Pending shows
 * progress, Fail shows the error, Success notifies the listener, and null brings the content back.
 */
package one.premier.handheld.presentationlayer.components

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.databinding.ScreenRemoveAccountBinding
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.features.remove_account.presentationlayer.components.IRemoveAccountComponent
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountStore

class RemoveAccountComponent(
    val binding: ScreenRemoveAccountBinding,
    val errorHandler: IErrorHandler,
    val credentialHolder: CredentialHolder,
    override val listener: IRemoveAccountComponent.IListener,
    override val controller: IRemoveAccountController
) : IRemoveAccountComponent {

    init {
        binding.positiveBtn.setOnClickListener {
            controller.removeAccount()
        }

        binding.negativeBtn.setOnClickListener {
            credentialHolder.clear()
        }

        // The callback passed here clears the credentials, the same action the negative button
        // takes.
        binding.processingView.setErrorHandlerWithCallback(errorHandler) {
            credentialHolder.clear()
        }
    }

    override var currentState: RemoveAccountStore.State? = null

    override fun handle(oldState: RemoveAccountStore.State?, newState: RemoveAccountStore.State) {
        when (val state = newState.state) {
            is Pending -> {
                // isInvisible keeps the content's layout space, so the screen keeps its size while
                // the processing view is shown.
                binding.content.isInvisible = true
                binding.processingView.isVisible = true

                binding.processingView.pending()
            }

            is Fail -> {
                // Visibility is left as the earlier Pending state set it, so the error appears in
                // the processing view that is already shown.
                binding.processingView.message(
                    state.error,
                )
            }

            is Success -> listener.onSuccess()
            // With no operation state, the content is shown again and the processing view is
            // hidden but keeps its space.
            null -> {
                binding.content.isVisible = true
                binding.processingView.isInvisible = true
            }
        }

        super.handle(oldState, newState)
    }
}
