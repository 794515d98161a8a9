/*
 * Shows a toast when the kids profile creation state has failed: the template's error handler
 * turns the Fail's error into message text, tagged "ProfileCreateKidsTemplate", and the context
 * displays it. A null or non-Fail state does nothing.
 */
package valvovia

import android.content.Context

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States

import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

class CreateProfileKidsErrorLambda(private val state: ProfileCreateKidsStore.State, private val template: ProfileCreateKidsTemplate, private val context: Context) {
    suspend fun invoke() {
        val createProfileState: States<Unit>? = state.createProfileState
        if (createProfileState is Fail) {
            val text = template.errorHandler.handleWithMessage(createProfileState.error, "ProfileCreateKidsTemplate")
            context.toast(text)
        }
    }
}
