/*
 * Builds a suspend block that shows a toast when the kids-profile PIN creation state is a failure,
 * and does nothing for any other state.
 */
package valvovia

import android.content.Context

import gpm.premier.component.presentationlayer.Fail

import kotlinx.coroutines.CoroutineScope

import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

object CreatePinFailureToast {
    fun createPinFailureToast(
        state: ProfileCreateKidsStore.State,
        template: ProfileCreateKidsTemplate,
        context: Context,
    ): suspend CoroutineScope.() -> Unit = {
        val createPinState = state.createPinState
        if (createPinState is Fail) {
            // The error handler turns the failure's error into text and is given a fixed label
            // string. createPinState is read when the block runs, not when it is built.
            val message = template.errorHandler.handleWithMessage(createPinState.error, "ProfileCreateKidsTemplate")
            context.toast(message)
        }
    }
}
