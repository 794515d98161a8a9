package valvovia

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import one.premier.feature.payment.impl.presentation.action.SideEffect

/**
 * Carries out one CloseScreen side effect of the payment screen: finishes the host activity. A
 * result code in the effect is set first, with [previousRoute] as the result data; without one the
 * activity keeps the result it already has.
 */
internal class CloseScreenFromTvodAuthorizationEffect(
    private val sideEffect: SideEffect.CloseScreen,
    private val previousRoute: Intent,
    private val activity: FragmentActivity,
) : () -> Unit {

    override fun invoke() {
        sideEffect.result?.let { activity.setResult(it, previousRoute) }
        activity.finish()
    }
}
