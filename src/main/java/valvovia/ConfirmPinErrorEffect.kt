/*
 * When the confirmation PIN state is a failure carrying an error message, sends a rejected-PIN
 * analytics event and shows that message as a toast; otherwise does nothing.
 */
package valvovia

import android.content.Context

import gpm.premier.component.presentationlayer.Fail

import one.premier.features.profilecreate.business.analtyics.events.ProfileRejectedConfirmPinCodeEvent
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import gpm.tnt_premier.featureBase.ui.extensions.toast

class ConfirmPinErrorEffect(private val state: ProfileCreateKidsStore.State, private val context: Context) {
	fun run() {
		(state.confirmationPinState as? Fail)?.error?.message?.also {
			ProfileRejectedConfirmPinCodeEvent().send()
			context.toast(it)
		}
	}
}
