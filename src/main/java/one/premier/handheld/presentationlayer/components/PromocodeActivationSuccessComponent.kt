/*
 * Turns each activation store state into listener callbacks. Success passes the result's title,
 * subtitle and button text, failures are routed by error type, and any other state does nothing
 * before the call to super.handle.
 */
package one.premier.handheld.presentationlayer.components

import android.content.Context
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.promocodes.presentationlayer.components.IPromocodeActivationSuccessComponent
import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationSuccessController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import gpm.tnt_premier.uikit.R
import java.util.concurrent.TimeoutException

class PromocodeActivationSuccessComponent(
    private val context: Context,
    override val controller: IPromocodeActivationSuccessController,
    override val listener: IListener
) : IPromocodeActivationSuccessComponent {

    /**
     * Extends the shared listener with a success callback that takes the three displayable fields
     * of the result.
     */
    interface IListener : IPromocodeActivationSuccessComponent.IListener {
        fun onSuccessMobile(title: String, subTitle: String?, buttonText: String?)
    }

    override var currentState: PromocodeActivationSuccessStore.State? = null

    /**
     * oldState is not compared here, so every call that carries a Success or Fail state repeats
     * its callback.
     */
    override fun handle(oldState: PromocodeActivationSuccessStore.State?, newState: PromocodeActivationSuccessStore.State) {
        when (val state = newState.activationPromocodeState) {
            is Success -> listener.onSuccessMobile(
                state.result.title,
                state.result.subtitle,
                state.result.buttonText,
            )

            is Fail -> {
                // The checks run in order: a detailed rejection goes to onPromocodeRejection, and
                // a TimeoutException gets the fixed promocode_error text. Anything else reports
                // its localizedMessage, or an empty string when the error or its message is null.
                when(val it = state.error){
                    is PromocodeActivationSuccessStore.RejectedWithDetailsError -> listener.onPromocodeRejection(it)
                    is TimeoutException -> listener.onError(context.getString(R.string.promocode_error))
                    else -> listener.onError(state.error?.localizedMessage ?: "")
                }
            }

            else -> {
                // do nothing
            }
        }
        super.handle(oldState, newState)
    }
}
