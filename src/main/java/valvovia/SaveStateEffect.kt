/*
 * Reacts to the store's save state. On failure, the template's error handler turns the error into
 * a message tagged "ProfileEditKidsTemplate", which is shown as a toast. Success calls the
 * template's onProfileSaved, and any other state does nothing.
 */
package valvovia

import android.content.Context
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import one.premier.features.profile.presentation.stores.ProfileEditKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

private fun SaveStateEffect(
    state: ProfileEditKidsStore.State,
    template: ProfileEditKidsTemplate,
    context: Context
) {
    when (val saveState = state.saveState) {
        is Fail -> {
            val text = template.errorHandler.handleWithMessage(saveState.error, "ProfileEditKidsTemplate")
            context.toast(text)
        }

        is Success -> {
            template.onProfileSaved()
        }

        else -> {}
    }
}
