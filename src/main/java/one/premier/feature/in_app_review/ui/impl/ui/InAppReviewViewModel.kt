/*
 * Links the review dialog UI to InAppReviewDialogFeature and AccountManager, both resolved from
 * the global Koin container. The view observes viewState and sends each user event through
 * actionHandler. The private extension dispatchAction maps each event to a call on the feature.
 * What the action button does depends on the dialog mode read from the feature's state at click
 * time.
 */
package one.premier.feature.in_app_review.ui.impl.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.StateFlow

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature
import one.premier.feature.in_app_review.ui.api.entity.DialogMode
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.api.entity.ThumbRate
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogAction

import org.koin.java.KoinJavaComponent

internal class InAppReviewViewModel : ViewModel() {

    /**
     * Koin's inject is lazy, but viewState reads state during construction, so the feature is
     * resolved as soon as the ViewModel is built.
     */
    private val dialogFeature by KoinJavaComponent.getKoin().inject<InAppReviewDialogFeature>()

    val actionHandler: (InAppReviewDialogAction) -> Unit = { action -> dialogFeature.dispatchAction(action) }

    val viewState: StateFlow<InAppReviewDialogState> = dialogFeature.state

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    /**
     * Read on first access and then cached for the ViewModel's lifetime, so a later profile change
     * is not picked up.
     */
    val isChildProfile: Boolean by lazy { accountManager.isChildProfile() }
}

private fun InAppReviewDialogFeature.dispatchAction(action: InAppReviewDialogAction) {
    when (action) {
        is InAppReviewDialogAction.OnInputText -> input(action.text)
        // In Pending or Closed the button does nothing. In DidNotRate it sends the entered text,
        // and in SentReview it closes the dialog.
        InAppReviewDialogAction.OnActionClick -> when (state.value.dialogMode) {
            DialogMode.Pending, DialogMode.Closed -> Unit
            DialogMode.DidNotRate -> send()
            DialogMode.SentReview -> close()
        }
        InAppReviewDialogAction.OnCancelClick -> cancel()
        // The close icon passes true to close, while the SentReview action button uses the default
        // argument.
        InAppReviewDialogAction.OnCloseClick -> close(true)
        InAppReviewDialogAction.OnDismissRequest -> onDismissRequest()
        is InAppReviewDialogAction.OnRateClick -> {
            rate(action.thumbRate)
            // Only a Like goes on to launch the review.
            if (action.thumbRate == ThumbRate.Like) launchReview(action.context)
        }
    }
}
