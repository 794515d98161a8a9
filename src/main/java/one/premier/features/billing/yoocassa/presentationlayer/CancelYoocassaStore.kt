/*
 * Reduces cancel-flow actions into an immutable state that holds the cancellation progress and an
 * optional QR bitmap. Each action replaces only its own field through copy and leaves the other
 * field as it was.
 */
package one.premier.features.billing.yoocassa.presentationlayer

import android.graphics.Bitmap
import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class CancelYoocassaStore : AbstractStore<CancelYoocassaStore.State>(State()) {

    data class State(
        val cancelState: States<Unit>? = null,
        val cancelQrBitmap: Bitmap? = null
    ) : IState

    sealed class Actions : IAction {

        data class CancelSubscription(val state: States<Unit>?) : Actions()

        data class InitQrCancel(
            val qr: Bitmap
        ) : Actions()
    }

    /**
     * Actions of any other type fall through to the base store's reducer.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.CancelSubscription -> {
                // A null state is stored as given, which clears any earlier progress.
                oldState.copy(cancelState = action.state)
            }

            is Actions.InitQrCancel -> {
                oldState.copy(cancelQrBitmap = action.qr)
            }

            else -> super.newState(oldState, action)
        }
    }
}
