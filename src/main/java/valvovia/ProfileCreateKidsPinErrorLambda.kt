/*
 * When run, checks the captured store state's reuse-PIN result and shows a toast if that result is
 * a failure. The state is captured at construction, so the check uses that snapshot, not a later
 * state.
 */
package valvovia

import android.content.Context
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import kotlinx.coroutines.CoroutineScope
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

/**
 * Shows a toast with the handled error message when reusing the PIN has failed.
 */
class ProfileCreateKidsPinErrorLambda(
    val state: ProfileCreateKidsStore.State,
    val template: ProfileCreateKidsTemplate,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reusePinState: States<Unit>? = state.reusePinState
        // Only a Fail result shows a toast; a null or any other state does nothing.
        if (reusePinState is Fail) {
            // The template's error handler turns the failure into the message text that the toast
            // shows.
            val message: String = template.errorHandler.handleWithMessage(reusePinState.error, "ProfileCreateKidsTemplate")
            context.toast(message)
        }
    }
}
